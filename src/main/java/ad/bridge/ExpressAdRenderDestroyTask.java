/*
 * Wraps one of three actions on the holder's express ad view in a Runnable, chosen by the mode
 * given at construction.
 */
package ad.bridge;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 渲染、销毁、竞胜通知
 */

public final class ExpressAdRenderDestroyTask implements Runnable {
    public final int mode;
    public final ExpressAdHolder holder;

    public ExpressAdRenderDestroyTask(ExpressAdHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Mode 0 renders the view and mode 1 destroys it; both do nothing when no view is set.
        // Every other mode, such as 2, sends a win notification.
        switch (mode) {
            case 0: {
                NativeExpressADView expressAd = holder.expressAd;
                if (expressAd != null) {
                    expressAd.render();
                }
                break;
            }
            case 1: {
                NativeExpressADView expressAd = holder.expressAd;
                if (expressAd != null) {
                    expressAd.destroy();
                }
                break;
            }
            default:
                // The cast narrows the holder's cpm to the int that sendWinNotification takes.
                holder.expressAd.sendWinNotification((int) holder.getCpm());
                break;
        }
    }
}
