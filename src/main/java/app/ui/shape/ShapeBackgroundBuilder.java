/*
 * Builds a GradientDrawable background from shape attributes and sets it on a view.
 * applyBackground copies the attribute data into the fields, matching the stored shape, gradient
 * type and orientation against candidate codes with 1 as the fallback. It then calls
 * createDrawable once, or three times for a state list. createDrawable reads only the fields, so
 * they must be filled before it runs, and each call returns a new drawable.
 */
package app.ui.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.baidu.mobads.sdk.internal.InternalHelpers;

import app.ui.attr.AttributeSetData;
import app.ui.list.IntArrays;

public final class ShapeBackgroundBuilder {

    // 配置变量
    // 形状：1~4 依次为矩形、椭圆、线、环
    public int shape = 1;
    // 颜色为 -1 时视为未设置
    public int solidColor = -1;
    /**
     * A width of 0 still counts as set and calls setStroke.
     */
    public int strokeWidth = -1; // -1: 不设置, >=0: 设置
    public int strokeColor = -1;
    /**
     * A nonzero cornerRadius takes precedence over the four per-corner radii.
     */
    public float cornerRadius;
    public float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    public float dashWidth, dashGap;

    // 渐变
    // 渐变方向：1~8；渐变类型：1~3 依次为线性、径向、扫描
    public int gradientOrientation = 1;
    /**
     * A centerColor of -1 gives a two-stop gradient; any other value adds a middle stop.
     */
    public int startColor = -1, centerColor = -1, endColor = -1;
    public int gradientType = 1;
    public float gradientCenterX, gradientCenterY;
    public int gradientRadius;
    public boolean useLevel;

    // 尺寸
    public int width = -1, height = -1;

    // 状态
    public boolean stateful;
    /**
     * These are used only when stateful is true, to replace the fill for each state.
     */
    public int enabledColor, disabledColor, pressedColor;

    /**
     * state picks the fill override. 0 keeps the computed fill; the enabled, disabled and pressed
     * attribute codes swap in their color after the gradient and fill are set; any other value is
     * ignored.
     */
    public final GradientDrawable createDrawable(int state) {
        // GradientDrawable shape
        GradientDrawable drawable = new GradientDrawable();
        int stateToUse = state;
        // The switch sees shape after IntArrays.previousIndex; a result outside 0 to 3 leaves
        // GradientDrawable's default rectangle.
        switch (IntArrays.previousIndex(shape)) {
            case 0: {
                // kSHAPE_RECTANGLE
                drawable.setShape(GradientDrawable.RECTANGLE);
                break;
            }
            case 1: {
                // kSHAPE_OVAL
                drawable.setShape(GradientDrawable.OVAL);
                break;
            }
            case 2: {
                // kSHAPE_LINE
                drawable.setShape(GradientDrawable.LINE);
                break;
            }
            case 3: {
                // kSHAPE_RING
                drawable.setShape(GradientDrawable.RING);
                break;
            }
        }

        // Setting either end color starts a gradient. An unset end stays -1, which as an ARGB int
        // is opaque white, so a red startColor alone fades from red to white.
        if (startColor != -1 || endColor != -1) {
            // Gradients
            if (centerColor == -1) {
                drawable.setColors(new int[] { startColor, endColor });
            } else {
                drawable.setColors(new int[] { startColor, centerColor, endColor });
            }
            // A result outside 0 to 2 sets no gradient type, leaving the drawable's default.
            switch (IntArrays.previousIndex(gradientType)) {
                case 0: {
                    // kGRADIENT_LINEAR
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    // 设置渐变方向
                    GradientDrawable.Orientation orientation;
                    switch (IntArrays.previousIndex(gradientOrientation)) {
                        case 0:
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                            break;
                        case 1:
                            orientation = GradientDrawable.Orientation.BL_TR;
                            break;
                        case 2:
                            orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                            break;
                        case 3:
                            orientation = GradientDrawable.Orientation.BR_TL;
                            break;
                        case 4:
                            orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                            break;
                        case 5:
                            orientation = GradientDrawable.Orientation.TR_BL;
                            break;
                        case 6:
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                            break;
                        case 7:
                            orientation = GradientDrawable.Orientation.TL_BR;
                            break;
                        // An orientation outside the eight cases throws, failing the whole
                        // createDrawable call.
                        default:
                            throw new IllegalStateException();
                    }
                    drawable.setOrientation(orientation);
                    break;
                }
                case 1: {
                    // kGRADIENT_RADIAL
                    drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                    // 设置径向渐变的半径
                    drawable.setGradientRadius(gradientRadius);
                    break;
                }
                case 2: {
                    // kGRADIENT_SWEEP
                    drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                    break;
                }
            }
            if (gradientCenterX != 0f || gradientCenterY != 0f) {
                // don't call the method unless one of the values is defined
                drawable.setGradientCenter(gradientCenterX, gradientCenterY);
            }
            // useLevel is applied only on the gradient path; without a gradient the drawable keeps
            // its default.
            drawable.setUseLevel(useLevel);
        }
        // Without a gradient the fill is always set, so a solidColor of -1 paints opaque white
        // rather than nothing.
        if (startColor == -1 && endColor == -1) {
            // Fill color
            drawable.setColor(solidColor);
        }

        if (strokeWidth >= 0) {
            drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }

        // 仅矩形设置圆角
        if (shape == 1) {
            if (cornerRadius != 0f) {
                drawable.setCornerRadius(cornerRadius);
            } else if (topLeftRadius != 0f || topRightRadius != 0f || bottomRightRadius != 0f || bottomLeftRadius != 0f) {
                float[] radii = new float[8];
                // top left
                radii[0] = radii[1] = topLeftRadius;
                // top right
                radii[2] = radii[3] = topRightRadius;
                // bottom right
                radii[4] = radii[5] = bottomRightRadius;
                // bottom left
                radii[6] = radii[7] = bottomLeftRadius;
                drawable.setCornerRadii(radii);
            }
        }

        // Both values are passed even if only one is positive, so width 100 with height -1 calls
        // setSize(100, -1).
        if (width > 0 || height > 0) {
            drawable.setSize(width, height);
        }

        if (stateful) {
            // Stateful drawable (i.e., selector)
            switch (stateToUse) {
                case 0: {
                    break;
                }
                // Disabled is keyed by the negated state_enabled attribute, matching how the state
                // list below marks its disabled entry.
                case -android.R.attr.state_enabled: {
                    drawable.setColor(disabledColor);
                    break;
                }
                case android.R.attr.state_enabled: {
                    drawable.setColor(enabledColor);
                    break;
                }
                case android.R.attr.state_pressed: {
                    drawable.setColor(pressedColor);
                    break;
                }
            }
        }
        return drawable;
    }

    /**
     * Every field is overwritten from attributeSetData before any drawable is built, so values
     * from an earlier call do not survive.
     */
    public final void applyBackground(@NonNull View targetView, @NonNull AttributeSetData attributeSetData) {
        // View shape
        {
            int storedShape = attributeSetData.shape;
            int[] enumValues = IntArrays.copyPrefix(4);
            int matchedShape = 0;
            for (int enumValue : enumValues) {
                // Picks the first candidate from IntArrays.copyPrefix(4) whose previousIndex
                // equals the stored shape. With no match, or a match of 0, shape falls back to 1.
                if (IntArrays.previousIndex(enumValue) == storedShape) {
                    matchedShape = enumValue;
                    break;
                }
            }
            shape = matchedShape != 0 ? matchedShape : 1;
        }
        // 圆角半径
        cornerRadius = attributeSetData.cornerRadius;
        topLeftRadius = attributeSetData.topLeftRadius;
        topRightRadius = attributeSetData.topRightRadius;
        bottomRightRadius = attributeSetData.bottomRightRadius;
        bottomLeftRadius = attributeSetData.bottomLeftRadius;
        // Fill color
        solidColor = attributeSetData.solidColor;
        // Border color
        strokeColor = attributeSetData.strokeColor;
        // Border width
        strokeWidth = attributeSetData.strokeWidth;
        // Border dashes
        dashWidth = attributeSetData.dashWidth;
        dashGap = attributeSetData.dashGap;
        // state list
        stateful = attributeSetData.stateful;
        // 各状态颜色
        enabledColor = attributeSetData.enabledColor;
        pressedColor = attributeSetData.pressedColor;
        disabledColor = attributeSetData.disabledColor;
        width = attributeSetData.width;
        height = attributeSetData.height;

        // Gradients
        {
            int storedGradientType = attributeSetData.gradientType;
            int[] enumValues = IntArrays.copyPrefix(3);
            int matchedGradientType = 0;
            for (int enumValue : enumValues) {
                if (IntArrays.previousIndex(enumValue) == storedGradientType) {
                    matchedGradientType = enumValue;
                    break;
                }
            }
            gradientType = matchedGradientType != 0 ? matchedGradientType : 1;
        }
        {
            int storedOrientation = attributeSetData.gradientOrientation;
            int[] enumValues = IntArrays.copyPrefix(8);
            int matchedOrientation = 0;
            for (int enumValue : enumValues) {
                // This lookup compares with InternalHelpers.ordinalOf instead of previousIndex as
                // the two above do; with no match it also falls back to 1.
                if (InternalHelpers.ordinalOf(enumValue) == storedOrientation) {
                    matchedOrientation = enumValue;
                    break;
                }
            }
            gradientOrientation = matchedOrientation != 0 ? matchedOrientation : 1;
        }
        gradientRadius = attributeSetData.gradientRadius;
        useLevel = attributeSetData.useLevel;
        gradientCenterX = attributeSetData.gradientCenterX;
        gradientCenterY = attributeSetData.gradientCenterY;
        startColor = attributeSetData.startColor;
        centerColor = attributeSetData.centerColor;
        endColor = attributeSetData.endColor;
        Drawable backgroundDrawable;
        if (stateful) {
            // Stateful drawable (i.e., selector)
            StateListDrawable stateListDrawable = new StateListDrawable();
            // A state list uses the first entry whose states all match. So pressed-and-enabled
            // comes first, disabled second and the empty catch-all last; moving the empty entry up
            // would hide the others.
            stateListDrawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, createDrawable(android.R.attr.state_pressed));
            stateListDrawable.addState(new int[] { -android.R.attr.state_enabled }, createDrawable(-android.R.attr.state_enabled));
            // The catch-all is built with the enabled color, so an enabled, unpressed view shows
            // enabledColor.
            stateListDrawable.addState(new int[] { }, createDrawable(android.R.attr.state_enabled));

            backgroundDrawable = stateListDrawable;
        } else {
            // normal drawable
            backgroundDrawable = createDrawable(0);
        }
        // ViewCompat.setBackground replaces any existing background of the view.
        ViewCompat.setBackground(targetView, backgroundDrawable);
    }
}
