/*
 * Maps an indexed rectangle to any object, and a point to another point.
 */
package text.geometry;

import android.graphics.PointF;
import android.graphics.RectF;

public interface GeometryMapper {
    Object mapRect(RectF rect, int index);

    PointF mapPoint(PointF point);
}
