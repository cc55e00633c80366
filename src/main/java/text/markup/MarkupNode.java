/*
 * Creates parser nodes: type 1 holds a plain text run, and type 4 holds a span's text parsed again
 * into its own NodeList.
 */
package text.markup;

public final class MarkupNode {
    public int type;
    public CharSequence text;
    public NodeList content;

    public static MarkupNode ofText(CharSequence charSequence) {
        MarkupNode markupNode = new MarkupNode();
        markupNode.type = 1;
        markupNode.text = charSequence;
        return markupNode;
    }

    /**
     * Passes nested=true with the full length, so the inner parse collects no spans and its result
     * is never stored in the cache.
     */
    public static MarkupNode ofSpan(CharSequence charSequence, MarkupParser markupParser) {
        MarkupNode markupNode = new MarkupNode();
        markupNode.type = 4;
        int length = charSequence.length();
        markupNode.content = markupParser.parse(charSequence, length, true);
        return markupNode;
    }
}
