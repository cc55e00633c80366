/*
 * Handles a loaded ad by storing it in the holder state and making it visible, then posts
 * ResetLoadingRunnable with argument 0 on the container after 500 ms.
 */
package adlist

import android.view.ViewGroup
import ad.bootstrap.Ad
import com.oblaria.animal.ui.main.adapter.BaseListAdAdapter

class AdLoadedHandler(
    val state: AdHolderState,
    val container: ViewGroup,
    val adapter: BaseListAdAdapter<Any?>,
) : (Ad, Int, Int) -> Unit {

    override fun invoke(ad: Ad, width: Int, height: Int) {
        state.ad = ad
        state.setVisible(true)
        state.setLoaded(false)
        container.postDelayed(
            ResetLoadingRunnable(adapter, 0), 500L
        )
    }
}
