// Stand-in for androidx.viewbinding (viewbinding runtime, not served): what every generated view binding offers.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
