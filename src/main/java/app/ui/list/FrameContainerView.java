/*
 * A plain FrameLayout created from code with just a Context; it adds no behaviour of its own.
 */
package app.ui.list;

import android.content.Context;
import android.widget.FrameLayout;

public final class FrameContainerView extends FrameLayout {

    public FrameContainerView(Context context) {
        super(context);
    }
}
