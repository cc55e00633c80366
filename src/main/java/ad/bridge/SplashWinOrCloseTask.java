/*
 * Wraps either a win notification for the holder's splash ad or the holder's dismiss handling in a
 * Runnable, chosen by the constructor mode.
 */
package ad.bridge;

/**
 * 竞胜通知与关闭处理
 */

public final class SplashWinOrCloseTask implements Runnable {
    public final int mode;
    public final SplashAdHolder holder;

    public SplashWinOrCloseTask(SplashAdHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Mode 0 sends the notification with the cpm narrowed to int; every other mode runs
        // handleDismiss.
        switch (mode) {
            case 0:
                holder.splashAd.sendWinNotification((int) holder.getCpm());
                break;
            default:
                holder.handleDismiss();
                break;
        }
    }
}
