package app.privacy;

import android.view.View;

import callback.PrivacyCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.oblaria.animal.R;
import com.oblaria.animal.databinding.LayoutPrivacyActionDefaultBinding;
import com.oblaria.animal.databinding.LayoutPrivacyActionStrictBinding;

/**
 * The agree click of the privacy dialog. Kind 0 is the strict action area: it agrees only once the
 * checkbox is ticked and otherwise asks for it in a toast. Kind 1 is the default area, which agrees
 * at once. Agreeing runs the callback and then dismisses the dialog.
 */
public final class ViewClickAction implements Function1<View, Unit> {
    private final int kind;
    private final Object binding;
    private final PrivacyPolicyDialog owner;
    private final PrivacyCallback onAgree;

    public ViewClickAction(int kind, LayoutPrivacyActionStrictBinding binding, PrivacyPolicyDialog owner, PrivacyCallback onAgree) {
        this.kind = kind;
        this.binding = binding;
        this.owner = owner;
        this.onAgree = onAgree;
    }

    /**
     * The default area: kind is always 1, so the checkbox is never read.
     */
    public ViewClickAction(LayoutPrivacyActionDefaultBinding binding, PrivacyCallback onAgree, PrivacyPolicyDialog owner) {
        this.kind = 1;
        this.binding = binding;
        this.owner = owner;
        this.onAgree = onAgree;
    }

    @Override
    public Unit invoke(View view) {
        // The binding is cast only for kind 0, which the first constructor pairs with the strict
        // binding; any other kind given there agrees without a check.
        if (kind == 0 && !((LayoutPrivacyActionStrictBinding) binding).cbPrivacyCheck.isChecked()) {
            com.bumptech.glide.CommonUtils.showToast(view.getContext(), view.getContext().getString(R.string.privacy_check_first));
            return Unit.INSTANCE;
        }
        onAgree.onClick(owner.dialog);
        // The callback runs before the dismiss, so it still sees the dialog open.
        owner.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
