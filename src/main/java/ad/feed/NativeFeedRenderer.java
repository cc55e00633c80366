/*
 * Shows a locally stored feed ad by inflating a layout, attaching a click listener to the whole
 * view and a close listener to the close icon, both given the callback and the ad. It then
 * launches a main-dispatcher coroutine that receives the view, its icon, cover and logo views, the
 * bean and the callback. That coroutine runs in a lifecycle scope that is looked up lazily on the
 * first render and reused afterwards.
 */
package ad.feed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.oblaria.animal.R;
import com.ralterix.android.ad.repository.model.FeedBean;

import coroutine.CoroutineUtils;
import kotlinx.coroutines.Dispatchers;


import ad.bootstrap.Ad;
import ad.bootstrap.AdCallback;
import ad.bootstrap.AdPresenter;
import kotlin.Lazy;
import listeners.FeedAdClickListener;
import listeners.FeedAdCloseListener;

public final class NativeFeedRenderer implements AdPresenter {

    public final Activity activity;
    public final ViewGroup container;
    /**
     * Resolved from LifecycleScopeProvider on first use, then reused for every later render.
     */
    public final Lazy scope;

    public NativeFeedRenderer(ViewGroup viewGroup, Activity activity) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.container = viewGroup;
        this.scope = com.bumptech.glide.RuntimeUtils.lazy(LifecycleScopeProvider.INSTANCE);
    }

    @Override
    public final void showAd(Ad ad, AdCallback adCallback) {
        this.renderView((LocalFeedAd) ad, adCallback);
    }

    public final void renderView(LocalFeedAd localFeedAd, AdCallback adCallback) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(adCallback, "renderCallback");
        // Inflated with a null root, so it is not attached yet; nothing in this method adds it to
        // the container.
        View inflatedView = LayoutInflater.from(this.activity).inflate(R.layout.ad_local_feed, null);

        FeedBean feedBean = localFeedAd.feedBean;
        ImageView ivIcon = (ImageView) inflatedView.findViewById(R.id.iv_icon);
        ImageView ivCover = (ImageView) inflatedView.findViewById(R.id.iv_cover);
        FrameLayout flAdLogo = (FrameLayout) inflatedView.findViewById(R.id.fl_ad_logo);
        // The found views are used without null checks, so the layout must contain all four ids or
        // a cast or listener call fails.
        View close = inflatedView.findViewById(R.id.iv_close);

        inflatedView.setOnClickListener(new FeedAdClickListener(4, adCallback, localFeedAd));
        close.setOnClickListener(new FeedAdCloseListener(3, this, adCallback, localFeedAd));

        LifecycleCoroutineScope scopeMain = (LifecycleCoroutineScope) this.scope.getValue();
        // Runs on the main dispatcher so the coroutine's work can touch the inflated views.
        CoroutineUtils.launch(scopeMain, Dispatchers.getMain(), 0, new FeedAdRenderCoroutine(this, inflatedView, ivIcon, feedBean, ivCover, flAdLogo, adCallback, localFeedAd), 2);
    }
}
