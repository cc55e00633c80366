/*
 * Forwards the feed ad's render outcome to its bridge. A failure passes the code and message with
 * no view; a success reports the fixed values -1 and -2 instead of the rendered view's size.
 */
package app.tasks;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class KsFeedRenderListener implements KsFeedAd.AdRenderListener {
    public final KsFeedAdBridge owner;

    public KsFeedRenderListener(KsFeedAdBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onAdRenderFailed(int code, String message) {
        owner.notifyRenderFail(null, code, message);
    }

    @Override
    public void onAdRenderSuccess(View view) {
        owner.notifyRenderSuccess(-1.0F, -2.0F);
    }
}
