package collect

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.oblaria.animal.api.model.EncycloListItemBean
import com.oblaria.animal.ui.main.activity.EncycloInfoActivity
import kotlinx.coroutines.launch
import ui.click.toggleCollect

/** The star of an article: puts it in the favourites or takes it out (kind 1 is the only one used). */
class CollectAction(
    private val kind: Int,
    private val activity: EncycloInfoActivity,
    private val bean: EncycloListItemBean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Runs in the activity's scope, so it is cancelled when the screen is destroyed. Quick
        // taps can start overlapping toggles.
        activity.lifecycleScope.launch {
            activity.toggleCollect(bean.id)
        }
    }
}
