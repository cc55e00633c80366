package ui.dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * Adds no behaviour; it only forwards all three constructor arguments to QMUIWebView.
 */
public final class CustomAttrView extends QMUIWebView {

        public CustomAttrView(Context context, AttributeSet attrs, int defStyleAttrValue) {
                super(context, attrs, defStyleAttrValue);
        }
}
