/*
 * Builds the About screen. It inflates activity_about, binds the views by hand, pads the top for
 * the status bar, and shows a version line containing the channel id. It also attaches click
 * handlers to the back button, the service and privacy rows and the title bar. The two URL fields
 * are built at construction from Koin properties and the channel id, so Koin must be running
 * before the activity is created.
 */
package com.oblaria.animal.ui.user;

import com.oblaria.animal.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.CommonUtils;
import com.bumptech.glide.KoinViewUtils;
import com.bumptech.glide.RuntimeUtils;
import com.oblaria.animal.databinding.ActivityAboutBinding;
import com.oblaria.animal.ui.BaseActivity;

import action.ActivityAction;
import app.config.ChannelInfoProvider;
import h7.CoroutineHelpers;
import app.ui.listener.KoinServiceGetter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import listener.AboutClickListener;

public final class AboutActivity extends BaseActivity implements KoinComponent {

    public ActivityAboutBinding binding;
    /**
     * Resolved on first getValue, which the initializer blocks below trigger during construction.
     * It must stay declared above them, because Java runs field initializers and initializer
     * blocks in textual order.
     */
    public final Lazy channelInfoProvider = RuntimeUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceGetter(this, 2));
    public final String policyUrl;
    {
        Koin koin = this.getKoin();
        // The channel id is appended directly, with no separator: property X and channel id abc
        // give Xabc.
        this.policyUrl = ((String) koin.getProperty("policyUrl")).concat(((ChannelInfoProvider) this.channelInfoProvider.getValue()).getId());
    }
    public final String serviceUrl;
    {
        Koin koin = this.getKoin();
        this.serviceUrl = ((String) koin.getProperty("serviceUrl")).concat(((ChannelInfoProvider) this.channelInfoProvider.getValue()).getId());
    }

    @Override
    public final Koin getKoin() {
        return KoinViewUtils.getKoin();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView attaches it below.
        View layout = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        
        // viewId is updated before every lookup. If a lookup returns null, the exception at the
        // end then names that view. The checks run in a fixed order and stop at the first missing
        // view.
        int viewId = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(layout, viewId);
        if (ivBack != null) {
            viewId = R.id.llTitle;
            LinearLayoutCompat llTitle = (LinearLayoutCompat) ViewBindings.findChildViewById(layout, viewId);
            if (llTitle != null) {
                viewId = R.id.rlService;
                LinearLayout rlService = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                if (rlService != null) {
                    viewId = R.id.rlPrivacy;
                    LinearLayout rlPrivacy = (LinearLayout) ViewBindings.findChildViewById(layout, viewId);
                    if (rlPrivacy != null) {
                        viewId = R.id.rlTitle;
                        // rlTitle must exist but is not passed into the binding.
                        RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(layout, viewId);
                        if (rlTitle != null) {
                            viewId = R.id.tvAboutVersion;
                            TextView tvAboutVersion = (TextView) ViewBindings.findChildViewById(layout, viewId);
                            if (tvAboutVersion != null) {
                                this.binding = new ActivityAboutBinding((LinearLayout) layout, ivBack, llTitle, rlService, rlPrivacy, tvAboutVersion);
                                setContentView((View) layout);
                                
                                ActivityAboutBinding binding = this.binding;
                                if (binding == null) {
                                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View rootView = binding.getRoot();
                                CommonUtils.checkNotNullExpressionValue(rootView, "getRoot(...)");
                                // The top padding becomes the status-bar height plus dpToPx(10),
                                // and the other three paddings are kept. With a 72 px status bar
                                // and dpToPx(10) returning 30, it is 102.
                                int statusBarHeight = com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(this);
                                int paddingTop = statusBarHeight + CoroutineHelpers.dpToPx(10);
                                rootView.setPadding(rootView.getPaddingLeft(), paddingTop, rootView.getPaddingRight(), rootView.getPaddingBottom());
                                ImageView backButton = binding.ivBack;
                                CommonUtils.checkNotNullExpressionValue(backButton, "ivBack");
                                // KoinViewUtils.setOnClick wires the back button to an
                                // ActivityAction bound to this activity.
                                KoinViewUtils.setOnClick(backButton, new ActivityAction(this, 7));
                                
                                String channelId = ((ChannelInfoProvider) this.channelInfoProvider.getValue()).getId();
                                // Channel id abc gives the text v1.1.3 abc V6; UserFragment builds
                                // the same line.
                                String version = "v1.1.3 " + channelId + " V6";
                                binding.tvAboutVersion.setText(version);
                                
                                binding = this.binding;
                                if (binding == null) {
                                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // One AboutClickListener class serves all three targets. The
                                // second argument, 0, 1 or 2, is the only thing that tells the
                                // service row, the privacy row and the title bar apart.
                                AboutClickListener clickListener = new AboutClickListener(this, 0);
                                binding.rlService.setOnClickListener(clickListener);
                                
                                clickListener = new AboutClickListener(this, 1);
                                binding.rlPrivacy.setOnClickListener(clickListener);
                                
                                clickListener = new AboutClickListener(this, 2);
                                binding.llTitle.setOnClickListener(clickListener);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. viewId still holds that view's id, and
        // getResourceName turns it into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(viewId)));
    }
}
