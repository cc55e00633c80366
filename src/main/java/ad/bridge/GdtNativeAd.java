/*
 * Adapts one native ad object to the mediation framework: call() decodes a numeric key into an ad
 * operation (playback, destroy, download control, readiness, win or loss notice, negative
 * feedback, view binding, request id). It either performs the operation inline or hands it to
 * MainThreadRunner when dispatchCalls is set. Queries that need an answer while dispatching wait
 * on the returned future for at most 500 ms and fall back to not ready or null. bindView wraps the
 * host FrameLayout's content in a NativeAdContainer before binding the ad, media view,
 * call-to-action view and event listener.
 */
package ad.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.R;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import app.media.MediaHelper;
import app.tasks.RequestIdCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a NativeUnifiedADData for the mediation bridge. Requests arrive through call() as numeric
 * codes, and each one runs directly or goes through MainThreadRunner, depending on dispatchCalls.
 */
public final class GdtNativeAd extends MediationNativeAd {
    /**
     * The wrapped ad; the inline paths of call() and bindView skip their ad calls while it is
     * null.
     */
    public NativeUnifiedADData nativeAd;

    /**
     * Written by key 8109 and read by key 8120, possibly from different threads; volatile makes
     * the write visible to readers without locking.
     */
    public volatile boolean destroyed;

    /**
     * Options for the video media view; when null, bindView builds a default VideoOption instead.
     */
    public VideoOption videoOption;

    /**
     * Passed to bindMediaView exactly as stored, null included.
     */
    public NativeADMediaListener mediaListener;

    /* When set, calls on the ad are handed to MainThreadRunner instead of running directly. */
    public boolean dispatchCalls;

    public GdtNativeAd(MediationAdLoaderImpl mediationAdLoaderImpl, Bridge bridge) {
        super(mediationAdLoaderImpl, bridge);
    }

    /**
     * Anything beyond merging the creative lists and setting the bid price needs both an ad and a
     * FrameLayout host. The host's first child is reused when it already is a NativeAdContainer,
     * so repeated binds do not nest containers.
     */
    public final void bindView(Activity activity, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, MediationViewBinder mediationViewBinder) {
        // When creativeViews is supplied, directDownloadViews is appended into the caller's own list, so the caller sees
        // the extra entries.
        if (directDownloadViews != null) {
            if (creativeViews == null) {
                creativeViews = new ArrayList<>();
            }
            creativeViews.addAll(directDownloadViews);
        }
        List<View> allCreativeViews = creativeViews;
        // Under server bidding, the ad's own ECPM is echoed back as the bid price before binding.
        if (isServerBidding() && this.nativeAd != null) {
            this.nativeAd.setBidECPM(this.nativeAd.getECPM());
        }
        NativeAdContainer nativeAdContainer = null;
        if (this.nativeAd != null && (viewGroup instanceof FrameLayout)) {
            FrameLayout frameLayout = (FrameLayout) viewGroup;
            if (frameLayout.getChildAt(0) instanceof NativeAdContainer) {
                nativeAdContainer = (NativeAdContainer) frameLayout.getChildAt(0);
                // Drop every child that is not tagged as one of the developer's own views
                int i = 0;
                // Stepping i back after a removal keeps the loop on the view that slid into the
                // freed slot: with children [developer, ad, developer], the ad view at index 1 is
                // removed, i goes to 0 then 1, and the second developer view, now at index 1, is
                // checked next.
                while (i < nativeAdContainer.getChildCount()) {
                    View child = nativeAdContainer.getChildAt(i);
                    if (child != null) {
                        Object tag = child.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                        // A child with no tag, a non-String tag or a different string counts as an
                        // ad view and is removed.
                        if (tag == null || !(tag instanceof String) || !((String) tag).equals("tt_gdt_developer_view")) {
                            nativeAdContainer.removeView(child);
                            i--;
                        }
                    }
                    i++;
                }
            } else {
                // First bind: each existing child is moved into a fresh container and tagged as a
                // developer view, so a later bind's cleanup loop keeps it.
                NativeAdContainer newContainer = new NativeAdContainer(activity);
                newContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                while (frameLayout.getChildCount() > 0) {
                    View childAt = frameLayout.getChildAt(0);
                    childAt.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    // removeViewInLayout detaches the child without requesting a layout pass, and
                    // the child's own LayoutParams are reused when it is re-added.
                    frameLayout.removeViewInLayout(childAt);
                    newContainer.addView(childAt, childAt.getLayoutParams());
                }
                frameLayout.removeAllViews();
                // -1 is MATCH_PARENT, so the container fills the FrameLayout in both directions.
                frameLayout.addView(newContainer, -1, -1);
                nativeAdContainer = newContainer;
            }
            FrameLayout mediaHolder = (FrameLayout) frameLayout.findViewById(mediationViewBinder.mediaViewId);
            this.nativeAd.bindAdToView(activity, nativeAdContainer, null, clickViews, allCreativeViews);
            VideoOption videoOption = this.videoOption;
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            // The media holder is emptied before the new MediaView is added at full size, so a
            // rebind replaces the old media view instead of stacking another.
            if (mediaHolder != null && getImageMode() == 5) {
                MediaView mediaView = new MediaView(activity);
                mediaHolder.removeAllViews();
                mediaHolder.addView(mediaView, -1, -1);
                NativeUnifiedADData nativeAd = this.nativeAd;
                nativeAd.bindMediaView(mediaView, videoOption, this.mediaListener);
            }
            // The CTA view is bound only when the ad has call-to-action text, and it is looked up
            // by callToActionId inside the same FrameLayout.
            if (!TextUtils.isEmpty(this.nativeAd.getCTAText())) {
                View callToActionView = frameLayout.findViewById(mediationViewBinder.callToActionId);
                ArrayList ctaViews = new ArrayList();
                ctaViews.add(callToActionView);
                this.nativeAd.bindCTAViews(ctaViews);
            }
            this.nativeAd.setNativeAdEventListener(new MediaHelper(this, 2));
        }
    }

    /**
     * Returns the string form of request_id from the ad's extra info; a missing ad or key, or any
     * Throwable such as one from a null extra map, yields null.
     */
    public final String getRequestId() {
        try {
            if (this.nativeAd == null) {
                return null;
            }
            Object obj = this.nativeAd.getExtraInfo().get("request_id");
            if (obj != null) {
                return obj.toString();
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public final Object call(int key, ValueSet valueSet, Class cls) {
        MediationConstant.AdIsReadyStatus adIsReadyStatus;
        if (key == 8148) {
            // The inline path calls the ad on the calling thread; otherwise a command object
            // holding this wrapper is handed to MainThreadRunner.
            if (!this.dispatchCalls) {
                NativeUnifiedADData nativeAd = this.nativeAd;
                if (nativeAd != null) {
                    nativeAd.resume();
                }
            } else {
                MainThreadRunner.postTask(new AdCommandRunnable(this, 6));
            }
        } else if (key == 8149) {
            if (!this.dispatchCalls) {
                NativeUnifiedADData nativeAd = this.nativeAd;
                if (nativeAd != null) {
                    nativeAd.pauseVideo();
                }
            } else {
                MainThreadRunner.postTask(new AdCommandRunnable(this, 0));
            }
        } else if (key == 8109) {
            // The flag is set before the destroy command is queued, so a following 8120 query
            // reports true before the main thread runs it; this key posts to the main looper
            // whatever dispatchCalls says.
            this.destroyed = true;
            new Handler(Looper.getMainLooper()).post(new AdCommandRunnable(this, 1));
        } else if (key == 8120) {
            return Boolean.valueOf(this.destroyed);
        } else {
            if (key == 8191) {
                if (!this.dispatchCalls) {
                    NativeUnifiedADData nativeAd = this.nativeAd;
                    if (nativeAd != null) {
                        nativeAd.pauseAppDownload();
                    }
                } else {
                    MainThreadRunner.postTask(new AdCommandRunnable(this, 2));
                }
            } else if (key == 8192) {
                if (!this.dispatchCalls) {
                    NativeUnifiedADData nativeAd = this.nativeAd;
                    if (nativeAd != null) {
                        nativeAd.resumeAppDownload();
                    }
                } else {
                    MainThreadRunner.postTask(new AdCommandRunnable(this, 3));
                }
            } else if (key == 8121) {
                if (this.dispatchCalls) {
                    try {
                        // Blocks the caller for up to 500 ms; a timeout, interruption or task
                        // failure is caught and treated as not ready, as is a null result.
                        adIsReadyStatus = (MediationConstant.AdIsReadyStatus) MainThreadRunner.submitTask(new NativeReadyCallable(this)).get(500L, TimeUnit.MILLISECONDS);
                        if (adIsReadyStatus == null) {
                            adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                    }
                } else if (this.nativeAd != null && this.nativeAd.isValid()) {
                    adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
                return adIsReadyStatus;
            } else if (key == 8142) {
                try {
                    NativeUnifiedADData nativeAd = this.nativeAd;
                    if (nativeAd != null) {
                        if (this.dispatchCalls) {
                            // The ad is null-checked before either path, and any Exception from
                            // dispatching or sending is swallowed so the win notice cannot fail
                            // the call.
                            MainThreadRunner.runTask(new AdCommandRunnable(this, 4));
                        } else {
                            nativeAd.sendWinNotification((int) getCpm());
                        }
                    }
                } catch (Exception unused) {
                }
            } else if (key != 8144) {
                if (key == 8194) {
                    if (this.dispatchCalls) {
                        MainThreadRunner.postTask(new AdCommandRunnable(this, 5));
                    } else {
                        NativeUnifiedADData nativeAd = this.nativeAd;
                        if (nativeAd != null) {
                            nativeAd.negativeFeedback();
                        }
                    }
                } else if (key == 8159) {
                    // Arguments are pulled from the value set by fixed keys; the dispatch path
                    // hands over the raw Bridge, while the inline path first converts it to a
                    // MediationViewBinder.
                    Activity activity = (Activity) valueSet.objectValue(20033, Activity.class);
                    ViewGroup viewGroup = (ViewGroup) valueSet.objectValue(8067, ViewGroup.class);
                    List clickViews = (List) valueSet.objectValue(8068, List.class);
                    List creativeViews = (List) valueSet.objectValue(8069, List.class);
                    List directDownloadViews = (List) valueSet.objectValue(8070, List.class);
                    Bridge bridge = (Bridge) valueSet.objectValue(8071, Bridge.class);
                    if (this.dispatchCalls) {
                        MainThreadRunner.postTask(new BindViewRunnable(this, activity, viewGroup, clickViews, creativeViews, directDownloadViews, bridge, 0));
                    } else {
                        bindView(activity, viewGroup, clickViews, creativeViews, directDownloadViews, MediationConverter.toViewBinder(bridge));
                    }
                } else if (key == 8147) {
                    String requestId = null;
                    if (this.dispatchCalls) {
                        try {
                            // Waits up to 500 ms on the main-thread task; on any Throwable
                            // requestId stays null and null is returned.
                            requestId = (String) MainThreadRunner.submitTask(new RequestIdCallable(this, 6)).get(500L, TimeUnit.MILLISECONDS);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    } else {
                        requestId = getRequestId();
                    }
                    return requestId;
                }
            } else {
                Map map = (Map) valueSet.objectValue(8006, Map.class);
                if (map != null && this.nativeAd != null) {
                    try {
                        // The loss notice is sent only when the map holds a BiddingLossReason
                        // under bidding_lose_reason; any other value leaves it unsent, and
                        // MediationConverter turns the reason into the SDK's int code.
                        Object reason = map.get("bidding_lose_reason");
                        if (reason instanceof MediationConstant.BiddingLossReason) {
                            int lossReason = MediationConverter.toLossReason((MediationConstant.BiddingLossReason) reason);
                            if (this.dispatchCalls) {
                                MainThreadRunner.runTask(new LossNotifyRunnable(lossReason, 0, this));
                            } else {
                                this.nativeAd.sendLossNotification(0, lossReason, null);
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
            }
        }
        // Shared return for keys without their own result: whatever checkClassType gives for the
        // requested class cls.
        return MediationValueUtil.checkClassType(cls);
    }
}
