package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** Replaces the text it covers by an empty gap of a fixed width in pixels. */
public final class SpaceSpan extends ReplacementSpan {
    private final int width;

    public SpaceSpan(int width) {
        this.width = width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copies the paint's metrics so the gap keeps the text's line height.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return width;
    }

    /**
     * Draws nothing; only the width from getSize matters.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
