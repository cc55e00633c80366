/*
 * Sends an image for identification off the main thread and, on success, opens the result screen
 * with the returned data and the image path.
 */
package ui.click

import android.view.View
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import com.oblaria.animal.ui.main.activity.IdentifyActivity
import ui.target.ScreenLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IdentifyActivity.requestIdentify(
    image: String,
    imagePath: String
) {
    when (
        val result =
            withContext(Dispatchers.IO) {
                // Sends the activity's identifyType, not the path; the path only goes to the launched
                // screen.
                viewModel.value.fetchIdentifyResult(identifyType, image)
            }
    ) {
        is SuccessResult -> {
            // The result screen is started before the loading overlay is hidden and the preview
            // cleared; all three outcomes end with those same two steps.
            ScreenLauncher.start(
                this,
                result.data,
                imagePath
            )
            binding.llLoad.visibility = View.GONE
            binding.ivImage.setImageDrawable(null)
        }
        is ErrorResult -> {
            binding.llLoad.visibility = View.GONE
            binding.ivImage.setImageDrawable(null)
        }
        else -> {
            binding.llLoad.visibility = View.GONE
            binding.ivImage.setImageDrawable(null)
        }
    }
}
