/*
 * Static entry points that load and show feed, interstitial, reward and splash ads for an
 * activity. Each call first checks AdSdkManager.isInitialized and, if it is false, invokes the
 * finish callback at once. Otherwise AdConfigCache.isBlack chooses between a Local loader and
 * renderer and a second set (Csj or Tt classes, or FeedAdStartLambda for feeds). Except on the
 * non-black feed path, the shared adPool is searched from its end for an ad of the matching class:
 * a hit is shown and taken out of the pool, and a miss hands a loading job to
 * CoroutineUtils.launch on the shared scope. The pool, the scope and the per-activity releaser map
 * are process-wide state shared by all calls.
 */
package ad.bootstrap;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ralterix.android.ad.repository.localcache.AdConfigCache;

import adlist.DispatchTask;
import ad.feed.LocalFeedAd;
import ad.feed.LocalFeedAdLoader;
import ad.feed.NativeFeedRenderer;
import ad.interstitial.CsjInterstitialAd;
import ad.interstitial.CsjInterstitialLoader;
import ad.interstitial.CsjInterstitialRenderer;
import ad.interstitial.LocalInsertAdLoader;
import ad.interstitial.LocalInterstitialAd;
import ad.interstitial.LocalInterstitialRenderer;
import ad.splash.CsjSplashAdHolder;
import ad.splash.CsjSplashAdLoader;
import ad.splash.LocalSplashLoader;
import ad.splash.NoOpAdService;
import ad.splash.SplashAdRenderer;
import ad.splash.LocalSplashRenderer;
import ad.splash.SplashBeanAd;
import app.ad.reward.LocalRewardAdData;
import app.ad.reward.LocalRewardLauncher;
import app.ad.reward.RewardAdLoader;
import app.ad.reward.TtRewardAdLoader;
import app.ad.reward.TtRewardAdWrapper;
import app.ui.AdLog;
import callback.SplashLoadedCallback;
import coroutine.CoroutineUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.WeakHashMap;

public final class AdLoader {
	/**
	 * Created from LifecycleScopeLambda.INSTANCE on the first getScope call, then reused by every
	 * loading job launched here.
	 */
	public static final Lazy scope;
	/**
	 * Pool of preloaded ads of mixed classes. Each load path takes the newest entry of its own
	 * class and removes it once shown, leaving other kinds in place.
	 */
	public static final ArrayList adPool = new ArrayList<>();
	/**
	 * Maps a host activity to its single AdAutoRelease, with keys held weakly as WeakHashMap does;
	 * it is filled lazily by getAutoRelease.
	 */
	public static final WeakHashMap hostReleasers;

	/**
	 * The first call forces the lazy value; later calls return the same scope.
	 */
	public static LifecycleCoroutineScope getScope() {
		return (LifecycleCoroutineScope) scope.getValue();
	}

	/**
	 * Returns the activity's existing releaser, or creates one (which registers itself for
	 * lifecycle callbacks) and stores it. Repeated calls for one activity yield one object, so its
	 * ads share one cache and one destroy-time cleanup.
	 */
	public static AdAutoRelease getAutoRelease(Activity activity) {
		WeakHashMap hostReleasers = AdLoader.hostReleasers;
		Object adAutoRelease = hostReleasers.get(activity);
		if (adAutoRelease == null) {
			adAutoRelease = new AdAutoRelease(activity);
			hostReleasers.put(activity, adAutoRelease);
		}
		return (AdAutoRelease) adAutoRelease;
	}

	/**
	 * Shows a feed ad in container. On the isBlack path the callbacks are wrapped in an
	 * AdCallbackAdapter bound to the activity's releaser, so a shown ad is destroyed with the
	 * activity unless its close removed it first; this is the only path here that calls
	 * getAutoRelease. On the other path the three callbacks go to FeedAdStartLambda.
	 */
	public static final void showFeedAd(Activity activity, ViewGroup container, Function1 onAdLoaded, Function3 onAdShown, Function0 onAdFinished) {
		com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
		com.bumptech.glide.CommonUtils.checkNotNullParameter(onAdLoaded, "onAdLoaded");
		com.bumptech.glide.CommonUtils.checkNotNullParameter(onAdShown, "onAdShown");
		com.bumptech.glide.CommonUtils.checkNotNullParameter(onAdFinished, "onAdFinished");
		if (!AdSdkManager.isInitialized()) {
			AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ");
			onAdFinished.invoke();
			return;
		}
		AdConfigCache adConfigCache = AdConfigCache.INSTANCE;
		if (adConfigCache.isBlack()) {
			AdLog.log("CJAdSdk.AdLoad", "load local feed ad , isVip false, isBlack " + adConfigCache.isBlack());
			AdAutoRelease adAutoRelease = getAutoRelease(activity);
			LocalFeedAdLoader feedAdLoader = new LocalFeedAdLoader();
			NativeFeedRenderer adPresenter = new NativeFeedRenderer(container, activity);
			AdCallbackAdapter callbackAdapter = new AdCallbackAdapter(onAdShown, adAutoRelease, onAdFinished, 2);
			ArrayList adPool = AdLoader.adPool;
			// take the most recently pooled ad of the matching type
			ListIterator iterator = adPool.listIterator(adPool.size());
			Object pooled;
			do {
				if (!iterator.hasPrevious()) {
					pooled = null;
					break;
				}
				pooled = iterator.previous();
			} while (!(pooled instanceof LocalFeedAd));
			Ad local = (Ad) pooled;
			if (local != null) {
				AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
				LocalFeedAd feedAd = (LocalFeedAd) local;
				onAdLoaded.invoke(feedAd);
				adPresenter.showAd(feedAd, callbackAdapter);
				// The pooled ad is reported loaded and handed to the renderer before it leaves the
				// pool; remove drops the first element equal to it.
				adPool.remove(local);
			} else {
				AdLog.log("CJAdSdk.AdLoad", "start to load ad . ");
				// On a pool miss, the loader, adapter, renderer and both callbacks go into
				// LocalFeedAdLoadCoroutine, launched on the shared scope.
				CoroutineUtils.launch(getScope(), null, 0, new LocalFeedAdLoadCoroutine(activity, feedAdLoader, callbackAdapter, adPresenter, onAdFinished, onAdLoaded), 3);
			}
			return;
		}
		FeedAdStartLambda feedAdStartLambda = new FeedAdStartLambda(onAdLoaded, onAdShown, onAdFinished);
		// A container that has not yet been through a layout gets the start posted to it, so the
		// start runs on a later UI-thread turn rather than now; a laid-out container starts
		// immediately.
		if (container.isLaidOut()) {
			feedAdStartLambda.invoke(activity, container);
		} else {
			container.post(new DispatchTask(5, feedAdStartLambda, activity, container));
		}
	}

	/**
	 * Feed ad with the default handlers from ReleaseCallbackLambda, NoOpShownCallback and
	 * NoOpCallbacks in place of all three callbacks.
	 */
	public static void showDefaultFeedAd(Activity activity, FrameLayout frameLayout) {
		showFeedAd(activity, frameLayout, ReleaseCallbackLambda.NO_OP_FEED_LOADED, NoOpShownCallback.INSTANCE_ONE, NoOpCallbacks.NO_OP_FINISH);
	}

	/**
	 * Mask bits choose defaults. The loaded handler is always the default one, bit 4 replaces
	 * showAction with a no-op, and bit 8 replaces finishAction with a no-op. Example: mask 14
	 * (2|4|8) ignores both passed actions.
	 */
	public static void loadInterstitialAd(int mask, Activity activity, Function0 showAction, Function0 finishAction) {
		Function0 finishCallback = finishAction;
		Function0 onAdShow = showAction;
		ReleaseCallbackLambda onAdLoaded;
		// This form takes no loaded handler, so the default one is used whatever bit 2 says.
		onAdLoaded = ReleaseCallbackLambda.NO_OP_INTERSTITIAL_LOADED;
		if ((mask & 4) != 0) {
			onAdShow = NoOpCallbacks.NO_OP_SHOW;
		}
		Function0 onAdFinished = (mask & 8) != 0 ? NoOpCallbacks.NO_OP_DONE : finishCallback;
		// The checks run after the mask substitution, so they see the values that are actually
		// used.
		com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
		com.bumptech.glide.CommonUtils.checkNotNullParameter(onAdLoaded, "onAdLoaded");
		com.bumptech.glide.CommonUtils.checkNotNullParameter(onAdShow, "onAdShow");
		com.bumptech.glide.CommonUtils.checkNotNullParameter(onAdFinished, "onAdFinished");
		if (!AdSdkManager.isInitialized()) {
			AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ");
			onAdFinished.invoke();
		} else if (AdConfigCache.INSTANCE.isBlack()) {
			// Local interstitial path: AdCallbackDelegate wraps the show and finish actions, and
			// no releaser is involved, unlike the local feed path.
			ArrayList adPool = AdLoader.adPool;
			AdLog.log("CJAdSdk.AdLoad", "in black mode, start to load local InterstitialAd");
			LocalInsertAdLoader insertAdLoader = new LocalInsertAdLoader();
			LocalInterstitialRenderer localInterstitialRenderer = new LocalInterstitialRenderer(activity);
			AdCallbackDelegate callbackDelegate = new AdCallbackDelegate(onAdShow, onAdFinished);
			ListIterator iterator = adPool.listIterator(adPool.size());
			Object pooled;
			do {
				if (!iterator.hasPrevious()) {
					pooled = null;
					break;
				}
				pooled = iterator.previous();
			} while (!(pooled instanceof LocalInterstitialAd));
			Ad local = (Ad) pooled;
			if (local != null) {
				AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
				LocalInterstitialAd interstitialAd = (LocalInterstitialAd) local;
				// As on the feed path, onAdLoaded sees the pooled ad before showAd runs.
				onAdLoaded.invoke(interstitialAd);
				localInterstitialRenderer.showAd(interstitialAd, callbackDelegate);
				adPool.remove(local);
				return;
			}
			AdLog.log("CJAdSdk.AdLoad", "start to load ad . ");
			CoroutineUtils.launch(
					getScope(),
					null,
					0,
					new LocalInterstitialLoadJob(
							activity,
							insertAdLoader,
							callbackDelegate,
							localInterstitialRenderer,
							onAdFinished,
							onAdLoaded),
					3);
		} else {
			// Otherwise the Csj interstitial loader and renderer are used, with an
			// AdListenerDelegate holding the activity and both actions.
			ArrayList adPool = AdLoader.adPool;
			CsjInterstitialLoader csjInterstitialLoader = new CsjInterstitialLoader();
			CsjInterstitialRenderer csjInterstitialRenderer = new CsjInterstitialRenderer(activity);
			AdListenerDelegate listenerDelegate =
					new AdListenerDelegate(activity, onAdShow, onAdFinished, 0);
			ListIterator iterator = adPool.listIterator(adPool.size());
			Object pooled;
			do {
				if (!iterator.hasPrevious()) {
					pooled = null;
					break;
				}
				pooled = iterator.previous();
			} while (!(pooled instanceof CsjInterstitialAd));
			Ad pooledAd = (Ad) pooled;
			if (pooledAd != null) {
				AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
				CsjInterstitialAd interstitialAd = (CsjInterstitialAd) pooledAd;
				onAdLoaded.invoke(interstitialAd);
				csjInterstitialRenderer.showAd(interstitialAd, listenerDelegate);
				adPool.remove(pooledAd);
				return;
			}
			AdLog.log("CJAdSdk.AdLoad", "start to load ad . ");
			CoroutineUtils.launch(
					getScope(),
					null,
					0,
					new InterstitialAdLoadCoroutine(
							activity,
							csjInterstitialLoader,
							listenerDelegate,
							csjInterstitialRenderer,
							onAdFinished,
							onAdLoaded),
					3);
		}
	}

	/**
	 * Shows a reward ad. onAdFinished takes one argument, and without SDK init it receives Integer
	 * 0. Pool hits go straight to showAd without calling onAdLoaded here; onAdLoaded only reaches
	 * the listener and the launched job.
	 */
	public static void loadRewardAd(
			Activity activity,
			Function0 onAdLoaded,
			Function1 onAdFinished) {
		// No show callback is taken by this method; this no-op listener is passed to
		// AdFullScreenListener on the non-black path only.
		NoOpCallbacks showListener = NoOpCallbacks.NO_OP_SHOW_LISTENER;
		com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
		if (!AdSdkManager.isInitialized()) {
			AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ");
			onAdFinished.invoke(Integer.valueOf(0));
		} else if (AdConfigCache.INSTANCE.isBlack()) {
			AdConfigCache adConfigCache = AdConfigCache.INSTANCE;
			ArrayList adPool = AdLoader.adPool;
			AdLog.log("CJAdSdk.AdLoad", "Ad will not load, isVip false, isBlack " + adConfigCache.isBlack());
			NoOpAdService noOpAdService = new NoOpAdService();
			LocalRewardLauncher localRewardLauncher = new LocalRewardLauncher(activity);
			// Argument order here is finish and then loaded, the reverse of LocalRewardLoadJob's
			// constructor below.
			AdListenerWithFallback adListenerFallback = new AdListenerWithFallback(onAdFinished, onAdLoaded);
			ListIterator iterator = adPool.listIterator(adPool.size());
			Object pooled;
			do {
				if (!iterator.hasPrevious()) {
					pooled = null;
					break;
				}
				pooled = iterator.previous();
			} while (!(pooled instanceof LocalRewardAdData));
			Ad local = (Ad) pooled;
			if (local != null) {
				AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
				localRewardLauncher.showAd((LocalRewardAdData) local, adListenerFallback);
				adPool.remove(local);
				return;
			}
			AdLog.log("CJAdSdk.AdLoad", "start to load ad . ");
			CoroutineUtils.launch(
					getScope(),
					null,
					0,
					new LocalRewardLoadJob(
							activity,
							noOpAdService,
							adListenerFallback,
							localRewardLauncher,
							onAdLoaded,
							onAdFinished),
					3);
		} else {
			ArrayList adPool = AdLoader.adPool;
			TtRewardAdLoader ttRewardAdLoader = new TtRewardAdLoader();
			// RewardAdLoader acts as the presenter: it shows a pooled TtRewardAdWrapper, while
			// TtRewardAdLoader is what the job receives.
			RewardAdLoader rewardAdLoader = new RewardAdLoader(activity);
			AdFullScreenListener fullScreenListener = new AdFullScreenListener(activity, showListener, onAdLoaded, onAdFinished);
			ListIterator iterator = adPool.listIterator(adPool.size());
			Object pooled;
			do {
				if (!iterator.hasPrevious()) {
					pooled = null;
					break;
				}
				pooled = iterator.previous();
			} while (!(pooled instanceof TtRewardAdWrapper));
			Ad local = (Ad) pooled;
			if (local != null) {
				AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
				rewardAdLoader.showAd((TtRewardAdWrapper) local, fullScreenListener);
				adPool.remove(local);
				return;
			}
			AdLog.log("CJAdSdk.AdLoad", "start to load ad . ");
			CoroutineUtils.launch(
					getScope(),
					null,
					0,
					new RewardLoadJob(
							activity,
							ttRewardAdLoader,
							fullScreenListener,
							rewardAdLoader,
							onAdLoaded,
							onAdFinished),
					3);
		}
	}

	/**
	 * Shows a splash ad in splashContainer. enableShakeClick reaches only CsjSplashAdLoader, so
	 * the local path does not use it. The SplashLoadedCallback gets a pooled splash ad before it
	 * is shown.
	 */
	public static void loadSplashAd(
			Activity activity,
			FrameLayout splashContainer,
			boolean enableShakeClick,
			SplashLoadedCallback onAdLoaded,
			Function0 onAdShow,
			Function0 onAdFinished) {
		com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
		if (!AdSdkManager.isInitialized()) {
			AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ");
			onAdFinished.invoke();
		} else {
			ArrayList adPool = AdLoader.adPool;
			if (AdConfigCache.INSTANCE.isBlack()) {
				AdLog.log("CJAdSdk.AdLoad", "in black mode, start to load local SplashAd");
				LocalSplashLoader localSplashLoader = new LocalSplashLoader();
				LocalSplashRenderer localRenderer = new LocalSplashRenderer(splashContainer, activity);
				AdListenerDelegate listenerDelegate =
						new AdListenerDelegate(activity, onAdShow, onAdFinished, 1);
				ListIterator iterator = adPool.listIterator(adPool.size());
				Object pooled;
				do {
					if (!iterator.hasPrevious()) {
						pooled = null;
						break;
					}
					pooled = iterator.previous();
				} while (!(pooled instanceof SplashBeanAd));
				Ad local = (Ad) pooled;
				if (local != null) {
					AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
					SplashBeanAd splashAd = (SplashBeanAd) local;
					onAdLoaded.invoke(splashAd);
					localRenderer.showAd(splashAd, listenerDelegate);
					adPool.remove(local);
					return;
				}
				AdLog.log("CJAdSdk.AdLoad", "start to load ad . ");
				CoroutineUtils.launch(
						getScope(),
						null,
						0,
						new LocalSplashLoadJob(
								activity,
								localSplashLoader,
								listenerDelegate,
								localRenderer,
								onAdFinished,
								onAdLoaded),
						3);
				// Without this return the Csj splash path below would also run.
				return;
			}

			// Non-black path: Csj splash loader and SplashAdRenderer share the same container.
			CsjSplashAdLoader csjSplashAdLoader = new CsjSplashAdLoader(splashContainer, enableShakeClick);
			SplashAdRenderer renderer = new SplashAdRenderer(splashContainer);
			AdListenerDelegate listenerDelegate =
					new AdListenerDelegate(activity, onAdShow, onAdFinished, 2);
			ListIterator iterator = adPool.listIterator(adPool.size());
			Object pooled;
			do {
				if (!iterator.hasPrevious()) {
					pooled = null;
					break;
				}
				pooled = iterator.previous();
			} while (!(pooled instanceof CsjSplashAdHolder));
			Ad pooledAd = (Ad) pooled;
			if (pooledAd != null) {
				AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
				CsjSplashAdHolder splashAd = (CsjSplashAdHolder) pooledAd;
				onAdLoaded.invoke(splashAd);
				renderer.showAd(splashAd, listenerDelegate);
				adPool.remove(pooledAd);
			} else {
				AdLog.log("CJAdSdk.AdLoad", "start to load ad . ");
				CoroutineUtils.launch(
						getScope(),
						null,
						0,
						new SplashLoadJob(
								activity,
								csjSplashAdLoader,
								listenerDelegate,
								renderer,
								onAdFinished,
								onAdLoaded),
						3);
			}
		}
	}

	/**
	 * Shows the msg text in a short toast on the activity's UI thread.
	 */
	public static void showToast(Activity activity, String msg) {
		com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
		activity.runOnUiThread(new androidx.constraintlayout.motion.widget.ToastRunnable(14, activity, msg));
	}

	static {
		// scope is only a lazy holder, so loading this class creates no coroutine scope until
		// getScope is called.
		scope = com.bumptech.glide.RuntimeUtils.lazy(LifecycleScopeLambda.INSTANCE);
		hostReleasers = new WeakHashMap<>();
	}
}
