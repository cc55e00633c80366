// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a loaded feed ad, its view and what it tells the app.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    View getFeedView(Context context);

    int getECPM();

    int getInteractionType();

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoPlayConfig(KsAdVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    interface AdRenderListener {
        void onAdRenderFailed(int code, String message);

        void onAdRenderSuccess(View view);
    }
}
