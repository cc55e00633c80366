/*
 * Passes a clicked item and its index in sourceData to the adapter's listener, which must be set.
 */
package adlist

import android.view.View
import com.oblaria.animal.ui.main.adapter.BaseListAdAdapter

class ItemClickHandler(
    val adapter: BaseListAdAdapter<Any?>,
    val item: Any,
) : (View) -> Unit {

    override fun invoke(view: View) {
        adapter.clickListener!!.invoke(item, adapter.sourceData.indexOf(item))
    }
}
