/*
 * Wraps an inflated activity_simple_browser layout whose root is a QMUIConstraintLayout. It holds
 * a top bar, a loading view, a ProgressBar and a web view container from the QMUI library. bind
 * here stores whatever findChildViewById returns, with no per-view check.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

/** The views of activity_simple_browser. */
public final class ActivitySimpleBrowserBinding implements ViewBinding {
    public final QMUIConstraintLayout rootView;
    public final QMUITopBarLayout topBar;
    public final QMUILoadingView loadingView;
    public final ProgressBar progressBar;
    public final QMUIWebViewContainer webViewContainer;

    public ActivitySimpleBrowserBinding(QMUIConstraintLayout rootView, QMUITopBarLayout topBar, QMUILoadingView loadingView,
            ProgressBar progressBar, QMUIWebViewContainer webViewContainer) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.webViewContainer = webViewContainer;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Callers supply parent and attachToParent; passing null and false gives a detached root.
     */
    public static ActivitySimpleBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_simple_browser, parent, attachToParent));
    }

    /**
     * A field is null when its ID is absent among root's descendants, so code using this binding
     * has to allow for that. A view of the wrong class still throws ClassCastException when passed
     * to the typed constructor parameter.
     */
    public static ActivitySimpleBrowserBinding bind(View root) {
        return new ActivitySimpleBrowserBinding((QMUIConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.topBar), ViewBindings.findChildViewById(root, R.id.loadingView),
                ViewBindings.findChildViewById(root, R.id.progressBar), ViewBindings.findChildViewById(root, R.id.webViewContainer));
    }
}
