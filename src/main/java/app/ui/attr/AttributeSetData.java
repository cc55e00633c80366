/*
 * Plain holder for a shape view's fill, stroke, corner, dash, gradient, size, state-colour and
 * shadow attributes, each public and set field by field.
 */
package app.ui.attr;

/** The shape attributes of a shape view, as its builder reads them. -1 marks an unset colour, stroke width or size. */
public final class AttributeSetData {
    public int shape = 1;
    /**
     * With -1 as unset, a colour of -1, which is opaque white (0xFFFFFFFF), reads the same as no
     * colour.
     */
    public int solidColor = -1;
    public int strokeWidth = -1;
    public int strokeColor = -1;
    public float cornerRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float dashWidth;
    public float dashGap;
    public int gradientOrientation;
    public int startColor = -1;
    public int centerColor = -1;
    public int endColor = -1;
    public int gradientType;
    public float gradientCenterX;
    public float gradientCenterY;
    public int gradientRadius;
    public boolean useLevel;
    public int width = -1;
    public int height = -1;
    public boolean stateful;
    /**
     * These state colours start at 0, fully transparent, not at -1 like the colours above.
     */
    public int enabledColor;
    public int disabledColor;
    public int pressedColor;
    public int shadowColor;
    public float shadowAlpha;
    public float shadowCornerRadius;
    public float shadowTopLeftRadius;
    public float shadowTopRightRadius;
    public float shadowBottomLeftRadius;
    public float shadowBottomRightRadius;
    public float shadowPaddingLeft;
    public float shadowPaddingTop;
    public float shadowPaddingRight;
    public float shadowPaddingBottom;
}
