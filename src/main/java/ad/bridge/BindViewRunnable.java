/*
 * Binds a loaded native ad to the app's views from inside a Runnable, so the work can be handed to
 * MainThreadRunner.runTask or postTask. It keeps the ad, the activity, the container, the three
 * view lists and the binder bridge, then passes them all to the ad's bindView when run.
 */
package ad.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

/**
 * Binds the GDT native ad to the app's views as a task, with the view binder the bridge gives.
 */
public final class BindViewRunnable implements Runnable {
    public final GdtNativeAd ad;
    public final Activity activity;
    public final ViewGroup viewGroup;
    public final List<View> clickViews;
    public final List<View> creativeViews;
    public final List<View> directDownloadViews;
    public final Bridge binderBridge;
    public final int kind;

    public BindViewRunnable(GdtNativeAd ad, Activity activity, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, Bridge binderBridge, int kind) {
        this.ad = ad;
        this.activity = activity;
        this.viewGroup = viewGroup;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.directDownloadViews = directDownloadViews;
        this.binderBridge = binderBridge;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // MediationConverter.toViewBinder gives back an empty MediationViewBinder when the bridge
        // is null or answers null, so bindView always gets a binder, never null.
        this.ad.bindView(this.activity, this.viewGroup, this.clickViews, this.creativeViews, this.directDownloadViews, MediationConverter.toViewBinder(this.binderBridge));
    }
}
