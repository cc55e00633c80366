/*
 * Wraps an inflated layout_privacy_action_default layout: a ConstraintLayout root with an
 * AppCompatTextView and two QMUI views. Its IDs use snake_case (action_title, btn_agree_another,
 * tv_privacy_text), while the fields use camelCase names, so searching for a field name will not
 * find the ID.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/** The views of layout_privacy_action_default. */
public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView actionTitle;
    public final QMUIRoundLinearLayout btnAgreeAnother;
    public final QMUISpanTouchFixTextView tvPrivacyText;

    public LayoutPrivacyActionDefaultBinding(ConstraintLayout rootView, AppCompatTextView actionTitle,
            QMUIRoundLinearLayout btnAgreeAnother, QMUISpanTouchFixTextView tvPrivacyText) {
        this.rootView = rootView;
        this.actionTitle = actionTitle;
        this.btnAgreeAnother = btnAgreeAnother;
        this.tvPrivacyText = tvPrivacyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutPrivacyActionDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_privacy_action_default, parent, attachToParent));
    }

    /**
     * Stores each lookup without a null check, so a field is null when its ID is absent. A view of
     * another class throws ClassCastException when passed to the constructor.
     */
    public static LayoutPrivacyActionDefaultBinding bind(View root) {
        return new LayoutPrivacyActionDefaultBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.action_title), ViewBindings.findChildViewById(root, R.id.btn_agree_another),
                ViewBindings.findChildViewById(root, R.id.tv_privacy_text));
    }
}
