/*
 * Orders the spans of one Spannable by ascending start offset for MarkupParser.
 */
package text.markup;

import android.text.Spannable;

import com.baidu.mobads.sdk.internal.InternalHelpers;

import java.util.Comparator;

public final class SpanStartComparator implements Comparator {
    public final Spannable text;

    public SpanStartComparator(Spannable spannable) {
        this.text = spannable;
    }

    @Override
    public final int compare(Object span, Object otherSpan) {
        int spanStart;
        int otherSpanStart;

        InternalHelpers.identity(span);
        InternalHelpers.identity(otherSpan);
        spanStart = this.text.getSpanStart(span);
        otherSpanStart = this.text.getSpanStart(otherSpan);
        // signum keeps the result at -1, 0 or 1, so starts 3 and 7 give -1. A span that is not in
        // the text has start -1 and sorts first.
        return Integer.signum(spanStart - otherSpanStart);
    }
}
