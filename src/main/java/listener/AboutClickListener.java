/*
 * Click handler for the About screen whose action code picks the behaviour: 0 opens the service
 * URL titled 用户协议 (user agreement), 1 opens the policy URL titled 隐私政策 (privacy policy), and any
 * other value shows the kefu dialog.
 */
package listener;

import android.view.View;

import com.oblaria.animal.ui.user.AboutActivity;

import dialog.DialogHelper;

import ui.target.ScreenLauncher;

public final class AboutClickListener implements View.OnClickListener {

    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AboutActivity activity = this.activity;
        switch (action) {
            case 0:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "this$0");
                ScreenLauncher.open(activity, activity.serviceUrl, "用户协议");
                break;
            case 1:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "this$0");
                ScreenLauncher.open(activity, activity.policyUrl, "隐私政策");
                break;
            // Any code other than 0 or 1, for example 2, lands here and passes an
            // AboutSaveImageAction built with 1.
            default:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "this$0");
                DialogHelper.showKefuDialog(activity, new AboutSaveImageAction(activity, 1));
                break;
        }
    }
}
