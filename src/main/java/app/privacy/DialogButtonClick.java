package app.privacy;

import android.view.View;

import callback.PrivacyCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The exit click of the privacy dialog: it hands the dialog to the exit callback, which decides
 * what leaving means. The mode names the action area shown (0 strict, 1 default); both leave alike.
 */
public final class DialogButtonClick implements Function1<View, Unit> {
    private final PrivacyPolicyDialog owner;
    private final PrivacyCallback onExit;
    /**
     * Kept for callers only; invoke does not read it.
     */
    public final int mode;

    public DialogButtonClick(PrivacyPolicyDialog owner, PrivacyCallback onExit, int mode) {
        this.owner = owner;
        this.onExit = onExit;
        this.mode = mode;
    }

    @Override
    public Unit invoke(View view) {
        // The dialog is not dismissed here; the exit callback must close it or leave.
        onExit.onClick(owner.dialog);
        return Unit.INSTANCE;
    }
}
