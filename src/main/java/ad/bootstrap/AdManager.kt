package ad.bootstrap

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Loads and shows the images of the maker's own ads. */
class AdManager {
    /** The image at the URL, or null when there is none or it fails to load. */
    suspend fun fetchBitmap(activity: Activity, url: String?): Bitmap? =
        suspendCoroutineUninterceptedOrReturn<Bitmap?> { ImageUtils.fetchBitmap(activity, url, it) }

    /**
     * Passes everything to ImageUtils unchanged, at once, on the calling thread.
     */
    fun showBitmap(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) = ImageUtils.showBitmap(bitmap, imageView, isGif)
}
