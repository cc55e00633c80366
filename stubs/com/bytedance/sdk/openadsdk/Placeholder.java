// Stand-in helper for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the main-looper Handler the
// stand-in calls back on, and the plain placeholder views (a solid colour with "Ad") its ads show.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

final class Placeholder {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final int NOT_READY = 40000;
    static final String NOT_READY_MSG = "TTAdSdk is not ready";

    private Placeholder() {
    }

    /** A solid frame with a large "Ad" in its centre. */
    static FrameLayout frame(Context context, int color) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(color);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(32);
        frame.addView(ad, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return frame;
    }

    /** Adds a control with a word on it in the frame's top-end corner. */
    static TextView control(FrameLayout frame, String word, View.OnClickListener onClick) {
        TextView control = new TextView(frame.getContext());
        control.setText(word);
        control.setTextColor(Color.WHITE);
        control.setTextSize(14);
        control.setBackgroundColor(0x66000000);
        int pad = (int) (8 * frame.getResources().getDisplayMetrics().density);
        control.setPadding(2 * pad, pad, 2 * pad, pad);
        control.setOnClickListener(onClick);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        lp.setMargins(pad, 3 * pad, pad, pad);
        frame.addView(control, lp);
        return control;
    }

    /** A full-screen dialog over the activity showing the given view. */
    static Dialog fullScreen(Activity activity, View content) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        return dialog;
    }

    /** Runs the action (posted) the first time the view is attached to a window. */
    static void onFirstAttach(View view, Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(action);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
