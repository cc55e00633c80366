/*
 * Paints a shadow band in the padding around a view's content. bind copies color, alpha, radii and
 * padding from the attribute data and reserves that padding on the view. updateSize, run after
 * bind with the view's size, clamps the radii and precomputes three things: the corner-erase
 * paths, a ring-shaped clip path, and one stroked round rect with its own alpha for each whole
 * pixel of the largest padding, plus one. At draw time beginLayer comes first and drawShadow after
 * it, because drawShadow's single restore closes the layer that beginLayer opened.
 */
package app.ui.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.SystemUtils;

import app.ui.attr.AttributeSetData;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShadowPathBuilder {
    public View view;
    public AttributeSetData attributes = new AttributeSetData();

    /**
     * Only the alpha of this color matters under DST_OUT; at 255 it removes destination pixels
     * completely.
     */
    public final int clearColor = android.graphics.Color.WHITE;
    /**
     * The layer takes its size from width and height set by updateSize, so before the first
     * updateSize it is 0 by 0. The plain save under the layer stays on the stack after
     * drawShadow's restore.
     */
    public final void beginLayer(@NonNull Canvas canvas) {
        canvas.save();
        canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
    }

    public final Paint paint = new Paint();
    // 四边内边距中的最大值，即阴影层数
    public float maxPadding;
    // 全局透明度
    public float shadowAlpha;
    // 圆角半径
    public float cornerRadius;
    // 四个圆角的半径
    public float topLeftRadius;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public int width;
    public int height;

    // 描边像素偏移量修正。将矩形“内缩”半个描边宽度，使描边完整落在原矩形内
    public final float strokeWidth = 1f;
    public float strokeInset;

    // 四个角的路径
    public final ArrayList<Path> corners = new ArrayList<>();

    /**
     * These corner paths are reused: updateSize resets and rebuilds them, and each goes into
     * corners only when its radius is above 0.
     */
    public final Path topLeftPath = new Path();
    public final Path bottomLeftPath = new Path();
    public final Path topRightPath = new Path();
    public final Path bottomRightPath = new Path();

    public final RectF cornerBounds = new RectF();

    /**
     * The outer rect minus the inner round rect, leaving the padding band where the shadow strokes
     * may appear.
     */
    public final Path clipPath = new Path();
    public final RectF outerRect = new RectF();
    public final RectF innerRect = new RectF();
    // 每一层阴影的矩形
    public final RectF shadowRect = new RectF();

    // 四边内边距，即阴影区域
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;

    // 圆角半径上限：内容区高度的一半
    public float maxRadius;

    // 阴影颜色
    public int shadowColor = Color.GRAY;

    // 圆角半径的数组
    public float[] radii = new float[0];

    // 生成的路径列表和透明度列表
    public final ArrayList<Path> shadowPaths = new ArrayList<>();
    /**
     * The entry at index i is the alpha for shadowPaths at i; both lists are filled in the same
     * loop and so stay the same size.
     */
    public final ArrayList<Integer> shadowAlphas = new ArrayList<>();

    public final void drawShadow(@NonNull Canvas canvas) {
        // 设置画笔为擦除模式（透明化）
        paint.setColor(clearColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        // DST_OUT keeps the destination only where the source is transparent, so filling each
        // corner path with opaque white cuts it out of the layer.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // 擦除四个角
        for (Path path : corners) {
            canvas.drawPath(path, paint);
        }
        // 合并图层
        canvas.restore();

        // 清除混合模式
        paint.setXfermode(null);

        // 将绘制限制在阴影区域内
        canvas.clipPath(clipPath);

        paint.setColor(shadowColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        // 逐层绘制阴影，每层使用各自的透明度
        int index = 0;
        for (Object pathObject : shadowPaths) {
            int i = index++;
            if (i < 0) {
                SystemUtils.throwIndexOverflow();
                throw null;
            }
            Path shadowPath = (Path) pathObject;
            // setAlpha replaces the alpha of shadowColor, so the color's own alpha acts only
            // through shadowAlpha.
            paint.setAlpha(shadowAlphas.get(i));
            canvas.drawPath(shadowPath, paint);
        }
    }

    /**
     * Must run before updateSize, which reads attributes along with the radii and paddings copied
     * here. A null view is accepted, and then only the fields are set.
     */
    public final void bind(View targetView, @NonNull AttributeSetData attributeSetData) {
        this.attributes = attributeSetData;
        this.view = targetView;
        // 使用软件绘制图层
        if (targetView != null) {
            targetView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 阴影颜色与透明度
        shadowColor = attributes.shadowColor;
        shadowAlpha = attributes.shadowAlpha;
        // 是否明确设置了颜色 Alpha 值
        if (Color.alpha(shadowColor) != 255) {
            // A color alpha of 128, for example, gives 128 / 255 ≈ 0.502, overriding
            // attributes.shadowAlpha; an opaque color keeps the attribute value.
            shadowAlpha = (Color.alpha(shadowColor) / 255f);
        }
        // 圆角
        cornerRadius = attributes.shadowCornerRadius;
        topLeftRadius = attributes.shadowTopLeftRadius;
        bottomLeftRadius = attributes.shadowBottomLeftRadius;
        topRightRadius = attributes.shadowTopRightRadius;
        bottomRightRadius = attributes.shadowBottomRightRadius;
        // 显式设置四个边
        paddingLeft = attributes.shadowPaddingLeft;
        paddingTop = attributes.shadowPaddingTop;
        paddingRight = attributes.shadowPaddingRight;
        // Paddings stay floats for the shadow geometry; setPadding below truncates them, so a
        // padding of 7.8 reserves 7 pixels.
        paddingBottom = attributes.shadowPaddingBottom;

        // 基础属性
        paint.setColor(clearColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0f);
        paint.setStyle(Paint.Style.FILL);

        // 2. 设置 Padding，确保内容不会画在阴影上
        if (view != null) {
            // 设置 Padding，保留出阴影区域
            view.setPadding(
                    (int) paddingLeft,
                    (int) paddingTop,
                    (int) paddingRight,
                    (int) paddingBottom
            );
        }
    }

    /**
     * Recomputes every derived value from the new size. beginLayer and drawShadow use only what
     * this leaves behind, so it must run after bind and before drawing at a new size.
     */
    public final void updateSize(int w, int h) {
        this.width = w;
        this.height = h;
        this.strokeInset = strokeWidth / 2f;

        // 如果是未设置的阴影，取背景透明度值
        if (Color.alpha(shadowColor) != 255) {
            shadowAlpha = (Color.alpha(shadowColor) / 255f);
        }

        // 2. 设置 Padding，确保内容不会画在阴影上
        if (view != null) {
            // 设置 Padding，保留出阴影区域
            view.setPadding(
                    (int) paddingLeft,
                    (int) paddingTop,
                    (int) paddingRight,
                    (int) paddingBottom
            );
        }
        // Takes the largest of the four paddings: 8, 8, 4 and 12 give 12. This value sets the
        // number of shadow layers and the alpha scale.
        Iterable<Float> iterable = SystemUtils.asList(new Float[]{paddingLeft, paddingRight, paddingTop, paddingBottom});
        Iterator<Float> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            maxPadding = 0f;
        } else {
            float value = iterator.next();
            while (iterator.hasNext()) {
                value = Math.max(value, iterator.next());
            }
            maxPadding = value;
        }

        // 圆角最大半径
        this.maxRadius = (height - paddingTop - paddingBottom) / 2f;
        // Only content height bounds the radius: height 100 with top and bottom padding 10 gives
        // 40, so a shadowCornerRadius of 60 becomes 40 on all four corners.
        if (maxRadius > 0f) {
            // 1. 归一化设置：如果设置了 全局圆角，直接向四边扩散
            cornerRadius = Math.min(attributes.shadowCornerRadius, maxRadius);
            if (cornerRadius > 0f) {
                topLeftRadius = cornerRadius;
                bottomLeftRadius = cornerRadius;
                topRightRadius = cornerRadius;
                bottomRightRadius = cornerRadius;
            } else {
                // 2. 单独设置：如果设置了 单独圆角，注意空间裁剪
                topLeftRadius = Math.min(attributes.shadowTopLeftRadius, maxRadius);
                bottomLeftRadius = Math.min(attributes.shadowBottomLeftRadius, maxRadius);
                topRightRadius = Math.min(attributes.shadowTopRightRadius, maxRadius);
                bottomRightRadius = Math.min(attributes.shadowBottomRightRadius, maxRadius);
            }
        } else {
            // 空间不足时仍使用全局圆角
            if (cornerRadius > 0f) {
                // Here the corner fields keep the values from bind, unless a positive cornerRadius
                // (from bind or an earlier call) overrides all four.
                topLeftRadius = cornerRadius;
                bottomLeftRadius = cornerRadius;
                topRightRadius = cornerRadius;
                bottomRightRadius = cornerRadius;
            }
        }

        // 四个角
        corners.clear();
        cornerBounds.setEmpty();
        // 绘制左上角
        if (topLeftRadius > 0) {
            topLeftPath.reset();
            topLeftPath.moveTo(paddingLeft, paddingTop);
            cornerBounds.set(
                    paddingLeft,
                    paddingTop,
                    paddingLeft + topLeftRadius * 2,
                    paddingTop + topLeftRadius * 2);
            // With padding 20 and radius 10, the path runs from (20, 20) to (30, 20), then
            // counter-clockwise along the arc to (20, 30); filled, it is the sliver outside the
            // rounded corner. The other corners repeat this from start angles 180, 0 and 90.
            topLeftPath.arcTo(cornerBounds, 270, -90);
            corners.add(topLeftPath);
        }
        if (bottomLeftRadius > 0) {
            // 绘制左下角
            bottomLeftPath.reset();
            bottomLeftPath.moveTo(paddingLeft, height - paddingBottom);
            cornerBounds.set(
                    paddingLeft,
                    height - paddingBottom - bottomLeftRadius * 2,
                    paddingLeft + bottomLeftRadius * 2,
                    height - paddingBottom);
            bottomLeftPath.arcTo(cornerBounds, 180, -90);
            corners.add(bottomLeftPath);
        }
        if (topRightRadius > 0) {
            // 绘制右上角
            topRightPath.reset();
            topRightPath.moveTo(width - paddingRight, paddingTop);
            // 右上角
            cornerBounds.set(
                    width - paddingRight - topRightRadius * 2,
                    paddingTop,
                    width - paddingRight,
                    paddingTop + topRightRadius * 2);
            topRightPath.arcTo(cornerBounds, 0, -90);
            corners.add(topRightPath);
        }
        if (bottomRightRadius > 0) {
            // 绘制右下角
            bottomRightPath.reset();
            bottomRightPath.moveTo(width - paddingRight, height - paddingBottom);
            cornerBounds.set(
                    width - paddingRight - bottomRightRadius * 2,
                    height - paddingBottom - bottomRightRadius * 2,
                    width - paddingRight,
                    height - paddingBottom);
            bottomRightPath.arcTo(cornerBounds, 90, -90);
            corners.add(bottomRightPath);
        }

        // clip
        clipPath.reset();
        // The outer clip edge sits half a stroke inside the view bounds, and the hole follows the
        // content edge at the same inset.
        outerRect.set(strokeInset, strokeInset, width - strokeInset, height - strokeInset);
        clipPath.addRect(outerRect, Path.Direction.CW);

        // 计算挖空（减去）路径，用于挖空的路径 inner
        innerRect.set(
                paddingLeft + strokeInset,
                paddingTop + strokeInset,
                width - paddingRight - strokeInset,
                height - paddingBottom - strokeInset
        );

        // 内层圆角矩形反向添加，与外层矩形构成环形区域
        // 创建圆角半径 [topLeft, topRight, bottomRight, bottomLeft]
        radii = new float[8];
        // The same radii shape the hole and every shadow layer.
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;
        clipPath.addRoundRect(innerRect, radii, Path.Direction.CCW);

        // 3. 生成阴影路径与透明度序列(画笔添加)
        shadowPaths.clear();
        shadowAlphas.clear();
        // The cast truncates: a maxPadding of 4.5 gives 4, so the loop runs five times with i from
        // 4 down to 0, innermost layer first.
        int outerLayer = (int) maxPadding;
        for (int i = outerLayer; i >= 0; i--) {
            Path path = new Path();
            // 阴影线条的中心应该摆在：
            // offset (位移量)  i + 半个描边宽度 (解决画笔线宽的半像素偏移)
            shadowRect.set(
                    i + strokeInset,
                    i + strokeInset,
                    width - i - strokeInset,
                    height - i - strokeInset);

            // Each layer is inset i pixels from the view edge, not from the content edge, and uses
            // the content's corner radii.
            path.addRoundRect(shadowRect, radii, Path.Direction.CW);
            shadowPaths.add(path);

            // 公式：$$Alpha = \frac{255 \times ShadowAlpha \times i}{maxPadding}$$
            // 越靠内层 (i 越大)，Alpha 越大。
            int alpha = (int) (255 * shadowAlpha * i / maxPadding);
            shadowAlphas.add(alpha);
        }
    }

}
