package ad.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

/**
 * Turns the mediation SDK's values into the GDT adapter's: the view binder and the loss reason.
 */
public final class MediationConverter {
    /** The call on the binder's bridge that answers the app's MediationViewBinder. */
    public static final int CALL_VIEW_BINDER = 0;

    private MediationConverter() {
    }

    /** The binder the bridge answers; an empty one (no view ids) when there is none. */
    public static MediationViewBinder toViewBinder(Bridge bridge) {
        MediationViewBinder binder = bridge != null ? bridge.call(CALL_VIEW_BINDER, null, MediationViewBinder.class) : null;
        return binder != null ? binder : new MediationViewBinder();
    }

    /** GDT's loss reason codes: 1 low price, 2 time out, 3 no ad, 4 ad data error, 10001 other. */
    public static int toLossReason(MediationConstant.BiddingLossReason reason) {
        // A null reason throws NullPointerException, as a switch on a null enum does.
        switch (reason) {
            case LOW_PRICE:
                return 1;
            case TIME_OUT:
                return 2;
            case NO_AD:
                return 3;
            case AD_DATA_ERROR:
                return 4;
            default:
                // Every other reason becomes 10001.
                return 10001;
        }
    }
}
