/*
 * Ties the ads shown in one host activity to that activity's life and destroys them when it is
 * destroyed. The constructor registers for lifecycle callbacks on the host's Application, so every
 * activity's events arrive here and each handler compares against host. addAd and removeAd keep
 * adCache keyed by getAdId. On the host's destroy event every cached ad is destroyed, the cache is
 * cleared and the callbacks are unregistered.
 */
package ad.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bumptech.glide.CommonUtils;

import app.ui.AdLog;

import java.util.HashMap;

public final class AdAutoRelease implements Application.ActivityLifecycleCallbacks {

	/**
	 * The one activity whose destruction triggers cleanup; events for any other activity are
	 * ignored.
	 */
	public final Activity host;

	/**
	 * Maps ad id to Ad; a second ad with the same id replaces the first, which is then not
	 * destroyed here.
	 */
	public final HashMap adCache;

	public AdAutoRelease(Activity activity) {
		CommonUtils.checkNotNullParameter(activity, "host");
		this.host = activity;
		activity.getApplication().registerActivityLifecycleCallbacks(this);
		this.adCache = new HashMap<>();
	}

	public final void addAd(Ad ad) {
		CommonUtils.checkNotNullParameter(ad, "ad");
		StringBuilder sb = new StringBuilder();
		sb.append("add ad ");
		sb.append(ad.getAdId());
		sb.append(" to adCache , host ");
		sb.append(this.host.getClass().getName());
		AdLog.log("CJAdSdk.AdAutoRelease", sb.toString());
		this.adCache.put(ad.getAdId(), ad);
	}

	public final void removeAd(Ad ad) {
		CommonUtils.checkNotNullParameter(ad, "ad");
		StringBuilder sb = new StringBuilder();
		sb.append("remove ad ");
		sb.append(ad.getAdId());
		sb.append(" , host ");
		sb.append(this.host.getClass().getName());
		AdLog.log("CJAdSdk.AdAutoRelease", sb.toString());
		// Removes by id, so whatever ad holds that id is dropped; an unknown id changes nothing.
		this.adCache.remove(ad.getAdId());
	}

	@Override
	public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
		CommonUtils.checkNotNullParameter(activity, "activity");
	}

	@Override
	public final void onActivityDestroyed(final Activity activity) {
		CommonUtils.checkNotNullParameter(activity, "activity");
		// The host's end destroys its cached ads and lets go of the host.
		if (CommonUtils.areEqual(activity, this.host)) {
			// A copy of the values is iterated, so destroy calls that change adCache cannot break
			// the loop.
			for (Object ad : this.adCache.values().toArray()) {
				((Ad) ad).destroy();
			}
			this.adCache.clear();
			// After this the object receives no more lifecycle events.
			activity.getApplication().unregisterActivityLifecycleCallbacks(this);
			new ReleaseCallbackLambda(0).invoke(activity);
		}
	}

	@Override
	public final void onActivityPaused(final Activity activity) {
		CommonUtils.checkNotNullParameter(activity, "activity");
	}

	@Override
	public final void onActivityResumed(final Activity activity) {
		CommonUtils.checkNotNullParameter(activity, "activity");
	}

	@Override
	public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
		CommonUtils.checkNotNullParameter(activity, "activity");
		CommonUtils.checkNotNullParameter(outState, "outState");
		if (CommonUtils.areEqual(activity, this.host)) {
			AdSdkManager adSdkManager = AdSdkManager.INSTANCE;
		}
	}

	@Override
	public final void onActivityStarted(final Activity activity) {
		CommonUtils.checkNotNullParameter(activity, "activity");
		if (CommonUtils.areEqual(activity, this.host)) {
			AdSdkManager adSdkManager = AdSdkManager.INSTANCE;
		}
	}

	@Override
	public final void onActivityStopped(final Activity activity) {
		CommonUtils.checkNotNullParameter(activity, "activity");
	}
}
