/*
 * Click handler that reports a splash ad click to the render callback, then closes the splash by
 * calling the supplied function with true.
 */
package ad.splash;

import android.view.View;

import ad.bootstrap.AdCallback;
import kotlin.jvm.functions.Function1;

public final class CloseClickListener implements View.OnClickListener {

    public final SplashBeanAd ad;
    public final AdCallback renderCallback;
    public final Function1 close;
    public final int kind;

    public CloseClickListener(AdCallback renderCallback, SplashBeanAd ad, Function1 close, int kind) {
        this.kind = kind;

        this.renderCallback = renderCallback;
        this.ad = ad;
        this.close = close;
    }

    @Override
    public final void onClick(View view) {
        // Both values of kind take the same steps, and the click is always reported before the
        // close function runs.
        if(kind == 0){
            renderCallback.onAdClicked(ad);
            close.invoke(true);
        }else {
            renderCallback.onAdClicked(ad);
            close.invoke(true);
        }
    }
}
