/*
 * Splits a CharSequence into a NodeList of text runs, touchable-span nodes and type-5 line breaks.
 * On top-level Spannable input, QMUITouchableSpan ranges are sorted by start, and each one becomes
 * a type-4 node whose text MarkupNode.ofSpan parses again with nested set. Between spans the text
 * is scanned for newlines and bracketed runs. The cache field is read on every non-empty call and
 * tagHandler is used while scanning, so both have to be assigned before parse runs.
 */
package text.markup;

import android.text.Spannable;
import android.util.LruCache;

import util.AppStatics;

import com.qmuiteam.qmui.qqface.IQMUIQQFaceManager;
import com.qmuiteam.qmui.qqface.QMUINoQQFaceManager;

import java.util.Arrays;
import java.util.HashMap;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

public final class MarkupParser {
    public static final HashMap spanCache = new HashMap(4);
    public static final IQMUIQQFaceManager defaultTagHandler = new QMUINoQQFaceManager();
    /**
     * Maps an input CharSequence to its NodeList. It is consulted for every non-empty input but
     * filled only for top-level input without spans.
     */
    public LruCache cache;
    public IQMUIQQFaceManager tagHandler;

    /**
     * end is an exclusive bound counted from 0 and is clamped to the text length, so end 9 on a
     * 5-character text parses all 5 characters, while an end of 0 or less throws.
     */
    public final NodeList parse(CharSequence charSequence, int end, boolean nested) {
        boolean isEmpty = AppStatics.isEmptyText(charSequence);
        QMUITouchableSpan[] customSpans = null;
        if (isEmpty) {
            return null;
        }
        if (charSequence.length() <= 0) {
            throw new IllegalArgumentException("start must >= 0 and < text.length");
        }
        if (end <= 0) {
            throw new IllegalArgumentException("end must > start");
        }
        int length = charSequence.length();
        if (end > length) {
            end = length;
        }
        int segmentStart = 0;
        boolean hasSpans;
        int[] spanBounds;
        if (!nested && charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            customSpans = spannable.getSpans(0, charSequence.length(), QMUITouchableSpan.class);
            // Sorting by start lets the loop below meet the spans in text order through
            // spanBounds.
            Arrays.sort(customSpans, new SpanStartComparator(spannable));
            hasSpans = customSpans.length > 0;
            if (hasSpans) {
                // start and end of every span, stored pairwise
                spanBounds = new int[customSpans.length * 2];
                for (int k = 0; k < customSpans.length; k++) {
                    int boundsIndex = k * 2;
                    QMUITouchableSpan startSpan = customSpans[k];
                    spanBounds[boundsIndex] = spannable.getSpanStart(startSpan);
                    QMUITouchableSpan endSpan = customSpans[k];
                    spanBounds[boundsIndex + 1] = spannable.getSpanEnd(endSpan);
                }
            } else {
                spanBounds = null;
            }
        } else {
            spanBounds = null;
            hasSpans = false;
        }
        LruCache cache = this.cache;
        NodeList cached = (NodeList) cache.get(charSequence);
        // Reused only when there are no spans and the cached list was built for the same end;
        // start is always 0, because the NodeList constructor sets it.
        if (!hasSpans && cached != null && cached.start == 0 && end == cached.end) {
            return cached;
        }
        int spanEnd;
        int spanStart;
        int spanIndex;
        // Without spans, Integer.MAX_VALUE as the start means pos == spanStart never matches.
        if (customSpans != null && customSpans.length > 0) {
            spanStart = spanBounds[0];
            spanEnd = spanBounds[1];
            spanIndex = 0;
        } else {
            spanIndex = -1;
            spanStart = Integer.MAX_VALUE;
            spanEnd = Integer.MAX_VALUE;
        }
        NodeList result = new NodeList(end);
        int pos = 0;
        boolean inBracket = false;
        while (pos < end) {
            // Example: "ab", then a span over offsets 2 to 5, then "f", with end 6, yields text
            // "ab", a span node for the three span characters, and then text "f" from the final
            // flush.
            if (pos == spanStart) {
                // pending plain text first, then the span's text as a nested list
                if (pos - segmentStart > 0) {
                    if (inBracket) {
                        inBracket = false;
                    }
                    result.addNode(MarkupNode.ofText(charSequence.subSequence(segmentStart, pos)));
                }
                CharSequence spanText = charSequence.subSequence(spanStart, spanEnd);
                result.addNode(MarkupNode.ofSpan(spanText, this));
                spanIndex++;
                if (spanIndex >= customSpans.length) {
                    segmentStart = spanEnd;
                    pos = segmentStart;
                    spanStart = Integer.MAX_VALUE;
                    spanEnd = Integer.MAX_VALUE;
                    continue;
                }
                int boundsIndex = spanIndex * 2;
                spanStart = spanBounds[boundsIndex];
                int nextSpanEnd = spanBounds[boundsIndex + 1];
                // Jumps past the current span's end before loading the next span's end, so a
                // span's characters are not scanned here for brackets or newlines.
                pos = spanEnd;
                spanEnd = nextSpanEnd;
                segmentStart = pos;
                continue;
            }
            char charAt = charSequence.charAt(pos);
            // Pending text is flushed and the segment restarts at '[', so the bracket stays in the
            // next text run.
            if (charAt == '[') {
                if (pos - segmentStart > 0) {
                    result.addNode(MarkupNode.ofText(charSequence.subSequence(segmentStart, pos)));
                }
                segmentStart = pos;
                inBracket = true;
                pos++;
                continue;
            }
            IQMUIQQFaceManager tagHandler = this.tagHandler;
            // Closing a bracket keeps segmentStart, so the bracketed text stays in the pending
            // run: "a[b]c" gives text "a" and then text "[b]c".
            if (charAt == ']' && inBracket) {
                pos++;
                if (pos - segmentStart > 0) {
                    charSequence.subSequence(segmentStart, pos).toString();
                    tagHandler.getClass();
                }
                inBracket = false;
                continue;
            }
            // The newline itself lands in neither neighbour: "ab\ncd" gives text "ab", a type-5
            // node, and then text "cd".
            if (charAt == '\n') {
                if (inBracket) {
                    inBracket = false;
                }
                if (pos - segmentStart > 0) {
                    result.addNode(MarkupNode.ofText(charSequence.subSequence(segmentStart, pos)));
                }
                MarkupNode lineBreak = new MarkupNode();
                lineBreak.type = 5;
                result.addNode(lineBreak);
                segmentStart = pos + 1;
                pos = segmentStart;
                continue;
            }
            // an open bracket is given up once it runs longer than 8 characters
            if (!inBracket || pos - segmentStart > 8) {
                inBracket = false;
                tagHandler.getClass();
                int charCount = Character.charCount(Character.codePointAt(charSequence, pos));
                if (charCount < end) {
                    Character.codePointAt(charSequence, charCount);
                }
            }
            pos++;
        }
        if (segmentStart < end) {
            result.addNode(MarkupNode.ofText(charSequence.subSequence(segmentStart, end)));
        }
        // The cache key is the sequence alone and the lookup does not check spans, so only
        // top-level results without spans are stored.
        if (!hasSpans && !nested) {
            cache.put(charSequence, result);
        }
        return result;
    }
}
