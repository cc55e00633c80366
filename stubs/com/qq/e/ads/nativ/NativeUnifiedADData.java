// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): a loaded native ad's data and what the app does with it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.LADI;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData extends LADI {
    int getECPM();

    void setBidECPM(int price);

    String getCTAText();

    Map<String, Object> getExtraInfo();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews, List<View> directDownloadViews);

    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);

    void bindCTAViews(List<View> views);

    void setNativeAdEventListener(NativeADEventListener listener);

    void resume();

    void pauseVideo();

    void destroy();

    void pauseAppDownload();

    void resumeAppDownload();

    void negativeFeedback();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
