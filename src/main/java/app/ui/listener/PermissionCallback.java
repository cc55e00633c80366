/*
 * Handles the result of the permission request started from MainTabListener. It first dismisses
 * the explanation dialog. Then it runs the onGranted action if every requested permission was
 * granted, or otherwise shows a toast asking the user to turn the permissions on by hand. kind
 * only chooses a switch branch, and the two branches run the same steps, so kind 0 (the API 33+
 * request) and kind 1 behave alike.
 */
package app.ui.listener;

import android.app.Dialog;

import com.oblaria.animal.ui.main.MainActivity;

import java.util.List;

import ui.dialog.DimmedDialog;
import kotlin.jvm.functions.Function0;
import f.LambdaDispatcher;
import com.permissionx.guolindev.callback.RequestCallback;

public final class PermissionCallback implements RequestCallback {
    public final int kind;
    /**
     * This is stored as a plain Dialog because dismiss is the only call made on it.
     */
    public final Dialog dialog;
    public final Function0 onGranted;
    public final MainActivity activity;

    public PermissionCallback(DimmedDialog dialog, LambdaDispatcher onGranted, MainActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.onGranted = onGranted;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        Function0 onGranted = this.onGranted;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(dialog, "$dialog");
                com.bumptech.glide.CommonUtils.checkNotNullParameter(onGranted, "$onGranted");
                com.bumptech.glide.CommonUtils.checkNotNullParameter(mainActivity, "this$0");
                // The dialog is dismissed before the grant check, so it closes on both outcomes.
                dialog.dismiss();
                // Only a full grant counts; a partial grant takes the toast path.
                if (allGranted) {
                    onGranted.invoke();
                    return;
                } else {
                    com.bumptech.glide.CommonUtils.showToast(mainActivity, "权限被拒绝，请手动打开", 0L, 14);
                    return;
                }
            default:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(dialog, "$dialog");
                com.bumptech.glide.CommonUtils.checkNotNullParameter(onGranted, "$onGranted");
                com.bumptech.glide.CommonUtils.checkNotNullParameter(mainActivity, "this$0");
                dialog.dismiss();
                if (allGranted) {
                    onGranted.invoke();
                    return;
                } else {
                    com.bumptech.glide.CommonUtils.showToast(mainActivity, "权限被拒绝，请手动打开", 0L, 14);
                    return;
                }
        }
    }
}
