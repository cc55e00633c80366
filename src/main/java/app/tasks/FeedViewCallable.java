/*
 * Builds the feed ad's view or reports the bridge's ready status, depending on the type fixed at
 * construction. Type 0 needs both the stored feed ad and a context still held by the weak
 * reference.
 */
package app.tasks;

import android.content.Context;

import com.kwad.sdk.api.KsFeedAd;

import java.util.concurrent.Callable;

public final class FeedViewCallable implements Callable {
    public final int type;

    public final KsFeedAdBridge owner;

    public FeedViewCallable(KsFeedAdBridge owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public Object call() {
        switch (type) {
            default:
                return owner.readyStatus();
            case 0:
                KsFeedAd feedAd = owner.feedAd;
                if (feedAd != null) {
                    // The context is held weakly, so it may already be collected; in that case the
                    // view is not built and null is returned.
                    Context context = (Context) owner.contextRef.get();
                    if (context != null) {
                        return feedAd.getFeedView(context);
                    }
                }
                return null;
        }
    }
}
