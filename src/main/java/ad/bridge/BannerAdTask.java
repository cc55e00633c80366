package ad.bridge;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * Runnable task that handles banner ad lifecycle operations.
 * <p>
 * Each instance wraps a target {@link BannerAdHolder} and a command
 * indicating the operation:
 * <ul>
 *   <li>{@code 0} -- destroy the banner ad</li>
 *   <li>any other value -- send win notification with the CPM as an int</li>
 * </ul>
 * </p>
 *
 * @see BannerAdHolder
 * @see UnifiedBannerView
 */
public final class BannerAdTask implements Runnable {
    public final int command;
    public final BannerAdHolder targetHolder;

    /**
     * Create a banner ad task for the given holder and operation.
     *
     * @param bannerAdHolder target banner ad holder
     * @param command        operation command
     */
    public BannerAdTask(BannerAdHolder bannerAdHolder, int command) {
        this.command = command;
        this.targetHolder = bannerAdHolder;
    }

    @Override
    public final void run() {
        int cmd = this.command;
        BannerAdHolder holder = this.targetHolder;

        switch (cmd) {
            case 0: {
                // Destroy banner ad
                UnifiedBannerView bannerView = holder.bannerView;
                // Destroy on a holder with no banner view does nothing.
                if (bannerView != null) {
                    bannerView.destroy();
                }
                return;
            }
            // Every non-zero command sends the win notification. There is no null check here, so
            // bannerView must already be set. The CPM is truncated, e.g. 12.9 becomes 12.
            default:
                // Send win notification with the CPM price truncated to int
                holder.bannerView.sendWinNotification((int) holder.getCpm());
                return;
        }
    }
}
