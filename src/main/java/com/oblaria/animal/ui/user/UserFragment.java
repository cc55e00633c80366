/*
 * Runs the user tab. onCreateView inflates fragment_user and binds its views by hand, and
 * onViewCreated attaches a click listener to each of the six entries and writes the version line.
 * onResume pads the top for the status bar, and loadBannerAd puts the default feed ad into
 * adContainer. These later steps all read binding and throw if onCreateView has not set it. As in
 * AboutActivity, policyUrl and serviceUrl are built during construction from Koin properties and
 * the channel id.
 */
package com.oblaria.animal.ui.user;

import com.oblaria.animal.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.KoinViewUtils;
import com.bumptech.glide.RuntimeUtils;
import com.oblaria.animal.databinding.FragmentUserBinding;
import com.oblaria.animal.ui.BaseLazyFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import ad.bootstrap.AdLoader;
import app.config.ChannelInfoProvider;
import h7.CoroutineHelpers;
import app.ui.listener.FragmentOwnerGetter;
import app.ui.listener.KoinServiceGetter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;
import listener.UserFragmentClickListener;
import listener.UserProfileViewModelProvider;

public final class UserFragment extends BaseLazyFragment {
    /**
     * Set only in onCreateView. Every other method checks it for null and throws an
     * uninitialized-property exception naming binding rather than dereferencing it.
     */
    public FragmentUserBinding binding;
    {
        // The created lazy is not kept.
        FragmentOwnerGetter ownerGetter = new FragmentOwnerGetter(this, 1);
        RuntimeUtils.lazy(LazyThreadSafetyMode.NONE, new UserProfileViewModelProvider(this, ownerGetter));
    }
    /**
     * Resolved during construction, because the initializer blocks below call getValue. It must
     * stay above them, since Java runs initializers in textual order.
     */
    public final Lazy channelInfoProvider = RuntimeUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceGetter(this, 3));
    public final String policyUrl;
    {
        // Koin is reached through the fragment's component-callback extension, so it has to be
        // started before the fragment is constructed. Property X and channel id abc give Xabc.
        Koin koin = ComponentCallbackExtKt.getKoin(this);
        this.policyUrl = ((String) koin.getProperty("policyUrl")).concat(((ChannelInfoProvider) this.channelInfoProvider.getValue()).getId());
    }
    public final String serviceUrl;
    {
        Koin koin = ComponentCallbackExtKt.getKoin(this);
        this.serviceUrl = ((String) koin.getProperty("serviceUrl")).concat(((ChannelInfoProvider) this.channelInfoProvider.getValue()).getId());
    }

    /**
     * Requires an attached activity, since requireActivity otherwise throws IllegalStateException.
     * It also needs the view created in onCreateView, whose adContainer receives the ad through
     * AdLoader.showDefaultFeedAd.
     */
    @Override
    public final void loadBannerAd() {
        FragmentActivity activity = requireActivity();
        com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentUserBinding fragmentUserBinding = this.binding;
        if (fragmentUserBinding != null) {
            FrameLayout adContainer = fragmentUserBinding.adContainer;
            com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(adContainer, "adContainer");
            AdLoader.showDefaultFeedAd(activity, adContainer);
        } else {
            com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(inflater, "inflater");
        
        // Inflated against the container without attaching it, as onCreateView requires; the
        // fragment manager attaches the returned root.
        View layout = inflater.inflate(R.layout.fragment_user, container, false);
        // Each lookup first stores its id in viewId, so the exception at the end names the first
        // missing view. The order of the checks decides which view is reported when several are
        // absent.
        int viewId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(layout, viewId);
        if (adContainer != null) {
            viewId = R.id.ivUserAvatar;
            ImageFilterView ivUserAvatar = (ImageFilterView) ViewBindings.findChildViewById(layout, viewId);
            if (ivUserAvatar != null) {
                viewId = R.id.llRoot;
                LinearLayoutCompat llRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(layout, viewId);
                if (llRoot != null) {
                    viewId = R.id.tvAboutVersion;
                    TextView tvAboutVersion = (TextView) ViewBindings.findChildViewById(layout, viewId);
                    if (tvAboutVersion != null) {
                        viewId = R.id.tvUserCollect;
                        ShapeTextView tvUserCollect = (ShapeTextView) ViewBindings.findChildViewById(layout, viewId);
                        if (tvUserCollect != null) {
                            viewId = R.id.tvUserFeedback;
                            ShapeTextView tvUserFeedback = (ShapeTextView) ViewBindings.findChildViewById(layout, viewId);
                            if (tvUserFeedback != null) {
                                viewId = R.id.tvUserHistory;
                                ShapeTextView tvUserHistory = (ShapeTextView) ViewBindings.findChildViewById(layout, viewId);
                                if (tvUserHistory != null) {
                                    viewId = R.id.tvUserKefu;
                                    ShapeTextView tvUserKefu = (ShapeTextView) ViewBindings.findChildViewById(layout, viewId);
                                    if (tvUserKefu != null) {
                                        viewId = R.id.tvUserPrivate;
                                        ShapeTextView tvUserPrivate = (ShapeTextView) ViewBindings.findChildViewById(layout, viewId);
                                        if (tvUserPrivate != null) {
                                            viewId = R.id.tvUserUser;
                                            ShapeTextView tvUserUser = (ShapeTextView) ViewBindings.findChildViewById(layout, viewId);
                                            if (tvUserUser != null) {
                                                // The top-level view must be a NestedScrollView, or
                                                // this cast throws ClassCastException.
                                                NestedScrollView root = (NestedScrollView) layout;
                                                // ivUserAvatar must exist but is not kept in the
                                                // binding; the other nine views found above and the
                                                // root are.
                                                this.binding = new FragmentUserBinding(root, adContainer, llRoot, tvAboutVersion, tvUserCollect, tvUserFeedback, tvUserHistory, tvUserKefu, tvUserPrivate, tvUserUser);
                                                com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(root, "getRoot(...)");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message gives the resource name of viewId,
        // the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(viewId)));
    }

    /**
     * Recomputed on every resume. Because setPadding sets the top value rather than adding to it,
     * repeated resumes do not stack padding.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FragmentUserBinding fragmentUserBinding = this.binding;
        if (fragmentUserBinding != null) {
            LinearLayoutCompat llRoot = fragmentUserBinding.llRoot;
            com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(llRoot, "llRoot");
            int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(requireContext());
            // With a 72 px status bar and dpToPx(10) returning 30, the top padding is 102. Left,
            // right and bottom keep their current values.
            int paddingTop = CoroutineHelpers.dpToPx(10) + statusBarHeight;
            llRoot.setPadding(llRoot.getPaddingLeft(), paddingTop, llRoot.getPaddingRight(), llRoot.getPaddingBottom());
        } else {
            com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Needs the binding from onCreateView, which the framework calls first.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentUserBinding fragmentUserBinding = this.binding;
        if (fragmentUserBinding != null) {
            ShapeTextView entry = fragmentUserBinding.tvUserHistory;
            com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(entry, "tvUserHistory");
            
            // Each entry gets its own UserFragmentClickListener for this fragment, told apart only
            // by the index: history 0, collect 1, feedback 2, kefu 3, user 4, private 5. Keep each
            // index paired with its entry when editing this block.
            UserFragmentClickListener listener = new UserFragmentClickListener(this, 0);
            KoinViewUtils.setOnClick(entry, listener);
            
            entry = fragmentUserBinding.tvUserCollect;
            com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(entry, "tvUserCollect");
            listener = new UserFragmentClickListener(this, 1);
            KoinViewUtils.setOnClick(entry, listener);
            
            entry = fragmentUserBinding.tvUserFeedback;
            com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(entry, "tvUserFeedback");
            listener = new UserFragmentClickListener(this, 2);
            KoinViewUtils.setOnClick(entry, listener);
            
            entry = fragmentUserBinding.tvUserKefu;
            com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(entry, "tvUserKefu");
            listener = new UserFragmentClickListener(this, 3);
            KoinViewUtils.setOnClick(entry, listener);
            
            entry = fragmentUserBinding.tvUserUser;
            com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(entry, "tvUserUser");
            listener = new UserFragmentClickListener(this, 4);
            KoinViewUtils.setOnClick(entry, listener);
            
            entry = fragmentUserBinding.tvUserPrivate;
            com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(entry, "tvUserPrivate");
            listener = new UserFragmentClickListener(this, 5);
            KoinViewUtils.setOnClick(entry, listener);

            FragmentUserBinding fragmentUserBinding2 = this.binding;
            if (fragmentUserBinding2 != null) {
                String channelId = ((ChannelInfoProvider) this.channelInfoProvider.getValue()).getId();
                // Channel id abc gives v1.1.3 abc V6, the same text AboutActivity shows.
                String version = "v1.1.3 " + channelId + " V6";
                fragmentUserBinding2.tvAboutVersion.setText(version);
                return;
            }
            com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
