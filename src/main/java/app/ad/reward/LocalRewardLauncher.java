/*
 * Shows a local reward video by starting a dedicated activity, passing the ad's media and jump
 * data as intent extras. It checks the network first. When the network is available, it parks the
 * caller's listener in RewardCallbackHolder's static field, where code outside this method can
 * reach it after the activity starts.
 */
package app.ad.reward;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.CommonUtils;
import com.ralterix.android.ad.activity.LocalRewardActivity;
import com.ralterix.android.ad.repository.model.VideoBean;

import app.ui.NetworkUtils;

import ad.bootstrap.Ad;
import ad.bootstrap.AdCallback;
import ad.bootstrap.AdFallbackListener;
import ad.bootstrap.AdLoader;
import ad.bootstrap.AdPresenter;

public final class LocalRewardLauncher implements AdPresenter {
    public final Activity activity;

    public LocalRewardLauncher(Activity activity) {
        CommonUtils.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override // ad.bootstrap.AdPresenter
    public void showAd(Ad ad, AdCallback adCallback) {
        // Both casts throw ClassCastException if another Ad or callback type is passed, so this
        // presenter only works with LocalRewardAdData and an AdFallbackListener.
        LocalRewardAdData localRewardAdData = (LocalRewardAdData) ad;
        AdFallbackListener adFallbackListener = (AdFallbackListener) adCallback;
        CommonUtils.checkNotNullParameter(adFallbackListener, "renderCallback");
        if (!NetworkUtils.isNetworkAvailable()) {
            AdLoader.showToast(this.activity, "当前网络状态不佳");
            // With no network, the listener gets code -99, no activity starts and nothing is
            // stored in the holder.
            adFallbackListener.onCode(-99);
            return;
        }
        // A later launch overwrites this static field, so only the most recent listener stays
        // reachable.
        RewardCallbackHolder.callback = adFallbackListener;
        Activity activity = this.activity;
        VideoBean adBean = localRewardAdData.adBean;
        CommonUtils.checkNotNullParameter(activity, "context");
        CommonUtils.checkNotNullParameter(adBean, "adBean");
        int launchFlag = LocalRewardActivity.launchFlag;
        Intent intent = new Intent(activity, LocalRewardActivity.class);
        // The player settings are fixed here: looping, sound on and a 10-second countdown; only
        // the URLs and the jump type come from the bean.
        intent.putExtra("loop_player", true);
        intent.putExtra("is_mute", false);
        intent.putExtra("countdown_time", 10);
        intent.putExtra("videoUrl", adBean.getVideoUrl());
        intent.putExtra("jumpType", adBean.getJumpType());
        intent.putExtra("jumpUrl", adBean.getJumpUrl());
        intent.putExtra("imageUrl", adBean.getImgUrl());
        this.activity.startActivity(intent);
    }
}
