package popup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.oblaria.animal.R;
import com.oblaria.animal.ui.main.MainActivity;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import app.privacy.PrivacyPolicyDialog;
import app.ui.listener.RewardDismissHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import reward.RewardHelper;

/**
 * A startup dialog: kind 0 is the privacy consent, shown until it is agreed; kind 1 is the VIP
 * offer, shown once.
 */
public final class DialogPopupTask implements PopupTask {
    public final FragmentActivity activity;
    public final PopupHost host;
    public final int kind;

    public DialogPopupTask(FragmentActivity activity, PopupHost host, int kind) {
        this.activity = activity;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean shouldShow() {
        // Any kind other than 0 or 1 never shows.
        if (kind == 1) {
            // The flag is set when the offer opens, so it never shows again, even if the app exits
            // while it is open.
            return !AdLocalCache.INSTANCE.getVipDialogShowed();
        }
        return kind == 0 && !AdLocalCache.INSTANCE.isPrivacyAgree();
    }

    @Override
    public void show(PopupChain chain) {
        if (kind == 1) {
            showVipOffer(chain);
            return;
        }
        // Agreeing records the consent and goes on with the chain; leaving closes the app's screen.
        new PrivacyPolicyDialog(activity, false, dialog -> {
            AdLocalCache.INSTANCE.setPrivacyAgree(true);
            chain.next();
        }, dialog -> {
            dialog.dismiss();
            // Refusing does not advance the chain, so later popups and onAllDone never run.
            activity.finish();
        }).dialog.show();
    }

    /**
     * Either button asks for the reward video (taking the offer also makes the user VIP); when the
     * video ends the dialog closes, and closing it goes on with the chain.
     */
    private void showVipOffer(PopupChain chain) {
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.FullScreenAppCompatDialogStyle);
        dialog.setContentView(R.layout.dialog_vip_offer);
        // Back press and outside taps cannot close it, so only the buttons' dismiss advances the
        // chain.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Every way the dialog is dismissed advances the chain.
        dialog.setOnDismissListener(d -> chain.next());
        // Throws ClassCastException unless the activity is a MainActivity.
        RewardDismissHandler handler = new RewardDismissHandler((MainActivity) activity, new RewardHelper(activity));
        Function0<Unit> dismiss = () -> {
            dialog.dismiss();
            return Unit.INSTANCE;
        };
        dialog.findViewById(R.id.btn_vip_take).setOnClickListener(v -> handler.invoke(true, dismiss));
        dialog.findViewById(R.id.btn_vip_decline).setOnClickListener(v -> handler.invoke(false, dismiss));
        AdLocalCache.INSTANCE.setVipDialogShowed(true);
        dialog.show();
    }
}
