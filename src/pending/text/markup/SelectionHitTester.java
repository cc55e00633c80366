package text.markup;

/**
 * Tests whether a character index at height y lies inside a selection that runs from firstLine to
 * lastLine, counted from 1, and from rangeStart to rangeEnd.
 */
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
        int paddingTop = textView.getPaddingTop();
        int i2 = this.firstLine;
        int i = this.lastLine;
        if (i2 > 1) {
            // The top of line n is padding plus (n - 1) line pitches; with padding 10, lineHeight
            // 20, spacing 4 and line 3 that is 10 + 48 = 58.
            paddingTop += ((textView.lineHeight + textView.lineSpacing) * (i2 - 1));
        }
        int i3 = textView.lineHeight;
        // The bottom edge of lastLine; in the same example, with lastLine 3, it is 58 + 20 = 78.
        int paddingTop2 = ((i - 1) * (textView.lineHeight + textView.lineSpacing)) + textView.getPaddingTop() + i3;

        if (y < paddingTop || y > paddingTop2) {
            return false;
        } else if (i2 == i) {
            return (index < this.rangeStart || index > this.rangeEnd) ? false : true;
        } else if (y > paddingTop + i3 && y < paddingTop2 - i3) {
            return (i - i2 != 1 || (index >= this.rangeStart && index <= this.rangeEnd)) ? true : false;
        } else if (y <= paddingTop + i3) {
            return index >= this.rangeStart;
        } else {
            return index <= this.rangeEnd;
        }
    }
}
