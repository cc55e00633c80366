package app.ads

import ad.bootstrap.AdSdkManager
import com.ralterix.android.ad.activity.LocalInsertAdActivity

// Loads the bitmap behind the insert ad's top image URL.
class LoadTopImageJob(private val activity: LocalInsertAdActivity) {
    /**
     * Suspends until the fetch finishes; the caller runs this on the IO dispatcher, not the main
     * thread.
     */
    suspend fun run()
    = AdSdkManager.getAdManager().fetchBitmap(activity, activity.insertBean.topUrl)
}
