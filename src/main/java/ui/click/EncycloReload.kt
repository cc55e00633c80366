package ui.click

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.oblaria.animal.ui.main.activity.EncycloActivity

/**
 * Reruns the page fetch each time the activity returns to RESUMED.
 */
suspend fun EncycloActivity.reloadOnResume() {
    // The block is cancelled when the activity leaves RESUMED and starts again on the next resume.
    this.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        page = 1 // from page 1: a later page fetched again would be appended twice, the earlier ones left stale
        loadEncycloPage()
    }
}
