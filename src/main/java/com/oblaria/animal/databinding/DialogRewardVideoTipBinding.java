/*
 * Wraps the dialog_reward_video_tip layout, whose root must be a FrameLayout, with one TextView
 * found under R.id.title.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;

/** The views of dialog_reward_video_tip. */
public final class DialogRewardVideoTipBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView title;

    public DialogRewardVideoTipBinding(FrameLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and stores the title lookup without a null check, so title is null
     * if the layout lacks that ID.
     */
    public static DialogRewardVideoTipBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_reward_video_tip, null, false);
        return new DialogRewardVideoTipBinding((FrameLayout) root, ViewBindings.findChildViewById(root, R.id.title));
    }
}
