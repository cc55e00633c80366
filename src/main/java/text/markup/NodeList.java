package text.markup;

import java.util.ArrayList;

/**
 * Nodes in text order from one parse; end records the end offset the list was built for, and
 * the parser's cache compares it.
 */
public final class NodeList {
    public final int end;
    public final ArrayList nodes;
    public final int start;

    public NodeList(int end) {
        this.start = 0;
        this.end = end;
        this.nodes = new ArrayList();
    }

    public final void addNode(MarkupNode markupNode) {
        this.nodes.add(markupNode);
    }
}
