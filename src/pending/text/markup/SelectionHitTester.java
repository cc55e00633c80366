/*
 * Tests whether a character index at vertical position y falls inside a selection that runs from
 * line firstLine to line lastLine of a RuleType view. Lines are counted from 1, rangeStart bounds
 * the first line and rangeEnd bounds the last.
 */
package text.markup;

public final class SelectionHitTester {
    public int firstLine;
    public int lastLine;
    public final RuleType view;
    public int rangeStart = -1;
    public int rangeEnd = -1;

    public SelectionHitTester(RuleType textView) {
        this.view = textView;
        this.firstLine = -1;
        this.lastLine = -1;
    }

    public final boolean containsPosition(int index, int y) {
        RuleType textView = this.view;
        int top = textView.getPaddingTop();
        int first = this.firstLine;
        int last = this.lastLine;
        // Line n starts at paddingTop + (n - 1) * (lineHeight + lineSpacing). With padding 10,
        // lineHeight 20, spacing 5, first 2 and last 4, top is 35 and bottom is 105.
        if (first > 1) {
            top += ((textView.lineHeight + textView.lineSpacing) * (first - 1));
        }
        int lineHeight = textView.lineHeight;
        int bottom = ((last - 1) * (textView.lineHeight + textView.lineSpacing)) + textView.getPaddingTop() + lineHeight;

        if (y < top || y > bottom) {
            return false;
        } else if (first == last) {
            return index >= this.rangeStart && index <= this.rangeEnd;
        } else if (y > top + lineHeight && y < bottom - lineHeight) {
            return last - first != 1 || (index >= this.rangeStart && index <= this.rangeEnd);
        } else if (y <= top + lineHeight) {
            return index >= this.rangeStart;
        } else {
            return index <= this.rangeEnd;
        }
    }
}
