/*
 * Fills an inflated native ad view from a FeedBean and, through the same four public fields, also
 * serves as a Gson ObjectConstructor. inflate must run before bind: it stores the title, intro,
 * action button and platform icon views in the fields, and bind casts them back and fills them
 * from the item. bind also picks a platform drawable from the item's ad platform code, then shows
 * or hides the icon view to match. construct reads the same fields as an UnsafeAllocator, a Class
 * and a Type, so an instance serves one role or the other.
 */
package animation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import clicks.ClickAction;

import com.allen.library.shape.ShapeButton;
import com.oblaria.animal.R;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.ralterix.android.ad.repository.model.FeedBean;

import ext.ViewUtils;

import functions.FeedButtonStyler;

import java.lang.reflect.Type;

import app.ui.shape.ShapeBackgroundBuilder;

/**
 * 原生广告渲染
 */
public final class NativeAdBinder implements ObjectConstructor {

    /**
     * These four fields are reused by type. For binding they hold views. For construct they hold
     * an allocator, a class and a type.
     */
    public Object actionButton; // View to be cast to ShapeButton
    public Object platformIcon; // View to be cast to TextView
    public Object introView; // View to be cast to TextView
    public Object titleView; // View to be cast to TextView

    public NativeAdBinder() {
    }

    /**
     * Each view is optional: a field left null, for example when findViewById found no matching
     * id, is skipped. A field holding a different view type throws ClassCastException at its cast.
     */
    public final void bind(Activity context, FeedBean feedItem) {
        Integer num;
        com.bumptech.glide.CommonUtils.checkNotNullParameter(context, "context");
        com.bumptech.glide.CommonUtils.checkNotNullParameter(feedItem, "data");

        TextView titleView = (TextView) this.titleView;
        if (titleView != null) {
            ViewUtils.setText(titleView, feedItem.getTitle());
        }
        TextView introView = (TextView) this.introView;
        if (introView != null) {
            ViewUtils.setText(introView, feedItem.getIntro());
        }
        ShapeButton actionButton = (ShapeButton) this.actionButton;
        if (actionButton != null) {
            ViewUtils.setText(actionButton, feedItem.getButtonText());
            // A null color leaves the button's current text color unchanged.
            num = ViewUtils.parseColor(feedItem.getButtonTextColor());
            if (num != null) {
                actionButton.setTextColor(num.intValue());
            }
            // The styler works on the button's attribute data before the shape builder draws the
            // background from that same data.
            new FeedButtonStyler(feedItem, 13).invoke(actionButton.getAttributeSetData());
            ShapeBackgroundBuilder shapeBuilder = actionButton.getShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.applyBackground(actionButton, actionButton.getAttributeSetData());
            }
            // setOnClickListener replaces any earlier listener, so binding a reused view again
            // attaches a click action for the new item only.
            actionButton.setOnClickListener(
                    new ClickAction(5, feedItem, context));
        }

        // Stays -1 for a null code and for any code other than "1", "3", "5" or "7", and then the
        // icon view is hidden.
        int resId = -1;
        String adPlatform = feedItem.getAdPlatform();
        if (adPlatform != null) {
            // A one-character string hashes to its char code, so "1" gives 49 and "5" gives 53;
            // equals then rejects other strings with the same hash. For example, "5" selects yqk,
            // while "15" matches no case and leaves -1.
            switch (adPlatform.hashCode()) {
                case 49:
                    if (adPlatform.equals("1")) {
                        resId = R.drawable.adx;
                        break;
                    }
                    break;
                case 51:
                    if (adPlatform.equals("3")) {
                        resId = R.drawable.ic_tencent_ads;
                        break;
                    }
                    break;
                case 53:
                    if (adPlatform.equals("5")) {
                        resId = R.drawable.yqk;
                        break;
                    }
                    break;
                case 55:
                    if (adPlatform.equals("7")) {
                        resId = R.drawable.ggtx;
                        break;
                    }
                    break;
            }
        }

        // The view is made visible before the drawable is set, so an icon hidden by an earlier
        // bind reappears; the drawable goes on the start side at its intrinsic size.
        if (resId != -1) {
            TextView platformView = (TextView) this.platformIcon;
            if (platformView != null) {
                platformView.setVisibility(View.VISIBLE);
            }
            TextView platformView2 = (TextView) this.platformIcon;
            if (platformView2 != null) {
                platformView2.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
            }
        } else {
            TextView platformView = (TextView) this.platformIcon;
            if (platformView != null) {
                platformView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates with no parent, so the caller must attach the returned view. Each call overwrites
     * all four fields with views from the new layout.
     */
    public final View inflate(LayoutInflater layoutInflater, int layoutId) {
        View view = layoutInflater.inflate(layoutId, null);
        this.actionButton = view.findViewById(R.id.action_button);
        this.platformIcon = view.findViewById(R.id.platform_icon);
        this.introView = view.findViewById(R.id.intro);
        this.titleView = view.findViewById(R.id.title);
        return view;
    }

    @Override
    public final Object construct() {
        // Creates an instance of the stored Class without running its constructor. Any exception,
        // including a failed cast, is rethrown as a RuntimeException that names the stored Type.
        try {
            return ((UnsafeAllocator) this.actionButton).newInstance((Class) this.platformIcon);
        } catch (Exception e7) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + ((Type) this.introView)
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e7);
        }
    }
}
