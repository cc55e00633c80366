/*
 * Pairs a rectangle with an index, sorts such pairs by descending index, and grows a rectangle so
 * that it covers a point.
 */
package text.geometry;

import android.graphics.PointF;
import android.graphics.RectF;

public final class IndexedBounds implements Comparable {
    public final RectF bounds;
    public final int index;

    public IndexedBounds(RectF bounds, int index) {
        this.bounds = bounds;
        this.index = index;
    }

    /**
     * Grows rectF in place: (0, 0, 10, 10) with point (15, -5) becomes (0, -5, 15, 10).
     */
    public static void expandRect(RectF rectF, PointF point) {
        rectF.left = Math.min(rectF.left, point.x);
        rectF.top = Math.min(rectF.top, point.y);
        rectF.right = Math.max(rectF.right, point.x);
        rectF.bottom = Math.max(rectF.bottom, point.y);
    }

    @Override
    final public int compareTo(Object obj) {
        IndexedBounds other = (IndexedBounds) obj;
        // Negating reverses the natural order, so index 5 sorts before index 2.
        return -Integer.valueOf(this.index).compareTo(Integer.valueOf(other.index));
    }
}
