/*
 * Contract for a loaded ad: an id, a view to display, and teardown.
 */
package ad.bootstrap;

import android.view.View;

public interface Ad {

    String getAdId();

    View getAdView();

    void destroy();
}
