/*
 * Wraps the strict privacy action layout: inflate inflates the layout with the given parent and
 * attach flag and passes the result to bind. bind looks up the agree button, the consent checkbox
 * and the text under that root by id and keeps them in final fields. getRoot returns the root
 * ConstraintLayout for the caller to show.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/** The views of layout_privacy_action_strict. */
public final class LayoutPrivacyActionStrictBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final QMUIRoundButton btnAgree;
    public final AppCompatCheckBox cbPrivacyCheck;
    public final AppCompatTextView tvPrivacyText;

    public LayoutPrivacyActionStrictBinding(ConstraintLayout rootView, QMUIRoundButton btnAgree, AppCompatCheckBox cbPrivacyCheck,
            AppCompatTextView tvPrivacyText) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.cbPrivacyCheck = cbPrivacyCheck;
        this.tvPrivacyText = tvPrivacyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutPrivacyActionStrictBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_privacy_action_strict, parent, attachToParent));
    }

    public static LayoutPrivacyActionStrictBinding bind(View root) {
        // The root is cast to ConstraintLayout, so bind only accepts a view whose root is one, or
        // it throws ClassCastException; the agree button is found under the id btn_agree_another.
        return new LayoutPrivacyActionStrictBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.btn_agree_another), ViewBindings.findChildViewById(root, R.id.cb_privacy_check),
                ViewBindings.findChildViewById(root, R.id.tv_privacy_text));
    }
}
