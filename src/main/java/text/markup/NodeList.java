package text.markup;

import java.util.ArrayList;

/**
 * Nodes in text order from one parse; capacity records the end offset the list was built for, and
 * the parser's cache compares it.
 */
public final class NodeList {
    public final int capacity;
    public final ArrayList nodes;
    public final int start;

    public NodeList(int i) {
        this.start = 0;
        this.capacity = i;
        this.nodes = new ArrayList();
    }

    public final void addNode(MarkupNode markupNode) {
        if (markupNode.type == 2) {
        }
        this.nodes.add(markupNode);
    }
}
