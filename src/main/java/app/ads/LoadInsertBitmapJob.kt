/*
 * Runs LoadTopImageJob on the IO dispatcher in the caller's scope and passes any bitmap to the ad
 * manager for topImageView.
 */
package app.ads

import ad.bootstrap.AdSdkManager
import android.graphics.Bitmap
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Loads the top image in the background and shows it; failures are only printed.
class LoadInsertBitmapJob(private val activity: LocalInsertAdActivity) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // awaitAll over one deferred yields a one-element list, so index 0 holds the fetched
            // bitmap.
            val results = kotlinx.coroutines.awaitAll(
                scope.async(Dispatchers.IO) { LoadTopImageJob(activity).run() })
            val bitmap = results.getOrNull(0) as Bitmap?
            if (bitmap != null) {
                // A null topUrl makes the GIF flag false.
                AdSdkManager.getAdManager().showBitmap(bitmap, activity.topImageView,
                    activity.insertBean.topUrl?.endsWith(".gif") == true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
