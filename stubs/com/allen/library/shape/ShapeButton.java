// Stand-in for SuperTextView's ShapeButton (not served): a button whose background the shape
// builder draws from its attributes.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;
import app.ui.attr.AttributeSetData;
import app.ui.shape.ShapeBackgroundBuilder;

public class ShapeButton extends AppCompatButton {
    private final AttributeSetData attributeSetData = new AttributeSetData();
    private final ShapeBackgroundBuilder shapeBuilder = new ShapeBackgroundBuilder();

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        // attrs go only to AppCompatButton here, so no shape background is built from them, unlike
        // the library's ShapeButton.
        super(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AttributeSetData getAttributeSetData() {
        return attributeSetData;
    }

    public ShapeBackgroundBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
