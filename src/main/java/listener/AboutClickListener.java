package listener;

import android.view.View;

import com.oblaria.animal.ui.SimpleBrowserActivity;
import com.oblaria.animal.ui.user.AboutActivity;

import dialog.DialogHelper;

import ui.target.ClassifyLauncher;

/**
 * action 0 opens the user agreement, 1 opens the privacy policy, and any other value shows a
 * confirmation dialog.
 */
public final class AboutClickListener implements View.OnClickListener {

    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v10) {
        int action = this.action;
        AboutActivity activity = this.activity;
        switch (action) {
            case 0:
                int defaultFlag = AboutActivity.DEFAULT_FLAG;
                com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "this$0");
                int browserFlag = SimpleBrowserActivity.DEFAULT_VALUE;
                ClassifyLauncher.open(activity, activity.serviceUrl, "用户协议");
                break;
            case 1:
                int defaultFlag2 = AboutActivity.DEFAULT_FLAG;
                com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "this$0");
                int browserFlag2 = SimpleBrowserActivity.DEFAULT_VALUE;
                ClassifyLauncher.open(activity, activity.policyUrl, "隐私政策");
                break;
            default:
                int defaultFlag3 = AboutActivity.DEFAULT_FLAG;
                com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "this$0");
                int dialogFlag = DialogHelper.DEFAULT_MODE;
                DialogHelper.showConfirmDialog(activity, new AboutActivityLambda(activity, 1));
                break;
        }
    }
}
