package functions

import app.ui.attr.AttributeSetData
import com.ralterix.android.ad.repository.model.FeedBean
import ext.ViewUtils

/** Styles the button of one of the maker's feed ads in the colour its data gives. */
class FeedButtonStyler(private val bean: FeedBean, private val kind: Int) : (AttributeSetData) -> Unit {
    override fun invoke(attrs: AttributeSetData) {
        // A missing or unparsable colour leaves the solid colour as it is.
        ViewUtils.parseColor(bean.buttonColor)?.let { attrs.solidColor = it }
    }
}
