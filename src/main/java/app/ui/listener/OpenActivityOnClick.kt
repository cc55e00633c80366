/*
 * A click handler for MainFragment that starts one of two activities, chosen by the kind fixed at
 * construction; the clicked view is ignored.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.oblaria.animal.ui.main.MainFragment
import com.oblaria.animal.ui.main.activity.EncycloActivity
import com.oblaria.animal.ui.main.activity.SearchActivity

/**
 * 通用点击 handler：
 *  - 0：MainFragment - SearchActivity
 *  - 其他：MainFragment - EncycloActivity
 */
internal class OpenActivityOnClick(
    private val owner: MainFragment,
    private val kind: Int,
) : (View) -> Unit {
    /**
     * Kind 0 opens SearchActivity; every other value opens EncycloActivity, with the fragment's
     * host activity as the Intent context.
     */
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                owner.startActivity(Intent(owner.activity, SearchActivity::class.java))
            }

            else -> {
                owner.startActivity(Intent(owner.activity, EncycloActivity::class.java))
            }
        }
    }
}
