package dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.oblaria.animal.ui.SimpleBrowserActivity

/** A link in a text: drawn in [color] without underline, it opens [url] in the app's browser under [title]. */
class UrlClickSpan(private val url: String, private val color: Int, private val title: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Starts from the clicked view's context, passing the link and title as "url" and "title".
        widget.context.startActivity(
            Intent(widget.context, SimpleBrowserActivity::class.java).putExtra("url", url).putExtra("title", title)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        // Drops the underline a clickable span draws by default.
        ds.isUnderlineText = false
    }
}
