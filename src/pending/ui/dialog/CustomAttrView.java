package ui.dialog;

import android.content.Context;
import android.util.AttributeSet;

import widget.BaseAttrView;

/**
 * Adds no behaviour; it only forwards all three constructor arguments to BaseAttrView.
 */
public final class CustomAttrView extends BaseAttrView {

        public CustomAttrView(Context context, AttributeSet attrs, int defStyleAttrValue) {
                super(context, attrs, defStyleAttrValue);
        }
}
