package clicks

import android.view.View

/** The skip control of a splash: closes it as not clicked. */
class SkipClickListener(private val onClick: (Any?) -> Unit, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every click calls onClick again with false; nothing stops repeated calls.
        onClick(false)
    }
}
