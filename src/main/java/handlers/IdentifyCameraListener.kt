package handlers

import com.oblaria.animal.ui.main.activity.IdentifyActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import java.io.File

/** Keeps the snapshot the shutter takes in the cache and hands it to the identification. */
class IdentifyCameraListener(private val activity: IdentifyActivity) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        // Uses internal cache when external cache is unavailable; the millisecond timestamp gives
        // each shot its own file name.
        val file = File(activity.externalCacheDir ?: activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        // A null result means the write failed, and then nothing is identified.
        result.toFile(file) { saved ->
            if (saved != null) activity.identifyFile(saved)
        }
    }
}
