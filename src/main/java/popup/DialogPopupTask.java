package popup;

import androidx.fragment.app.FragmentActivity;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import app.privacy.PrivacyPolicyDialog;

/**
 * A startup dialog: kind 0 is the privacy consent, shown until it is agreed; kind 1 is the VIP
 * offer.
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
        return kind == 0 && !AdLocalCache.INSTANCE.isPrivacyAgree();
    }

    @Override
    public void show(PopupChain chain) {
        // Agreeing records the consent and goes on with the chain; leaving closes the app's screen.
        new PrivacyPolicyDialog(activity, false, dialog -> {
            AdLocalCache.INSTANCE.setPrivacyAgree(true);
            chain.next();
        }, dialog -> {
            dialog.dismiss();
            activity.finish();
        }).dialog.show();
    }
}
