package ad.bridge;

import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

/**
 * 获取缩放图片，或返回广告可用状态
 */

public final class SplashZoomOrStatusCallable implements Callable {
    public final int mode;
    public final SplashAdHolder holder;

    public SplashZoomOrStatusCallable(SplashAdHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public Object call() {
        // Mode 0 returns the zoom bitmap (null without an ad); any other mode returns the ready
        // status.
        switch (mode) {
            case 0:
                SplashAD splashAd = holder.splashAd;
                if (splashAd != null) {
                    return splashAd.getZoomOutBitmap();
                }
                return null;
            default:
                return holder.getAdIsReadyStatus();
        }
    }
}
