package ad.feed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ralterix.android.ad.repository.model.FeedBean;

import coroutine.CoroutineUtils;
import kotlinx.coroutines.Dispatchers;


import ad.bootstrap.Ad;
import ad.bootstrap.AdCallback;
import ad.bootstrap.AdPresenter;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineDispatcher;
import listeners.PairClickListener;
import listeners.TripleClickListener;

/**
 * Renders a LocalFeedAd from an inflated layout; its views are filled later in a coroutine.
 */
public final class NativeFeedRenderer implements AdPresenter {

    public final Activity activity;
    public final ViewGroup container;
    public final Lazy scope;

    public NativeFeedRenderer(ViewGroup viewGroup, Activity activity) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.container = viewGroup;
        this.scope = com.bumptech.glide.RuntimeUtils.lazy(LifecycleScopeProvider.INSTANCE);
    }

    @Override
    public final void showAd(Ad ad, AdCallback adCallback) {
        // The ad must be a LocalFeedAd or the cast fails.
        this.renderView((LocalFeedAd) ad, adCallback);
    }

    public final void renderView(LocalFeedAd localFeedAd, AdCallback adCallback) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(adCallback, "renderCallback");
        // Inflated with a null parent, so the root's layout attributes are not applied here.
        View inflatedView = LayoutInflater.from(this.activity).inflate(2131427405, null);

        FeedBean feedBean = localFeedAd.feedBean;
        ImageView ivIcon = (ImageView) inflatedView.findViewById(2131231079);
        ImageView ivCover = (ImageView) inflatedView.findViewById(2131231080);
        FrameLayout flAdLogo = (FrameLayout) inflatedView.findViewById(2131231705);
        View close = inflatedView.findViewById(2131231084);

        // Clicks on the whole view and on close are wired apart. The close listener also gets this
        // renderer.
        inflatedView.setOnClickListener(new PairClickListener(4, adCallback, localFeedAd));
        close.setOnClickListener(new TripleClickListener(3, this, adCallback, localFeedAd));

        LifecycleCoroutineScope scopeMain = (LifecycleCoroutineScope) this.scope.getValue();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Filling runs on the main dispatcher in the scope from the constructor, with the views
        // found above.
        CoroutineUtils.launch(scopeMain, Dispatchers.getMain(), 0, new FeedAdRenderCoroutine(this, inflatedView, ivIcon, feedBean, ivCover, flAdLogo, adCallback, localFeedAd), 2);
    }
}
