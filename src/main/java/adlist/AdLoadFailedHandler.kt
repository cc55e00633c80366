/*
 * Handles a failed ad load by clearing the holder's ad and marking it as loading, then posts
 * ResetLoadingRunnable with argument 1 to run after 500 ms.
 */
package adlist

import android.view.ViewGroup
import com.oblaria.animal.ui.main.adapter.BaseListAdAdapter

class AdLoadFailedHandler(
    val state: AdHolderState,
    val container: ViewGroup,
    val adapter: BaseListAdAdapter<Any?>,
) : () -> Unit {

    override fun invoke() {
        state.ad = null
        state.setLoaded(false)
        state.setLoading(true)
        container.postDelayed(
            ResetLoadingRunnable(adapter, 1), 500L
        )
    }
}
