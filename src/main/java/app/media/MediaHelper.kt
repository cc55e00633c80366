package app.media

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The image-saving path of the merged helper: the customer-service QR code (drawable 2131165445)
 * to the gallery. The rest of the merged class, library code that nothing here reaches, stays in
 * src/pending/app/media/MediaHelper.java.
 */
class MediaHelper(private val activity: FragmentActivity) {

    fun scanMediaFile(file: File) {
        val scanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        // The authority must equal the package name plus ".fileprovider", or getUriForFile will
        // not find the provider.
        scanIntent.data = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        activity.sendBroadcast(scanIntent)
    }

    fun saveImageToGallery() {
        val bitmap = BitmapFactory.decodeResource(activity.resources, 2131165445)!!
        // From API 29 onward the image goes through MediaStore into the Pictures relative path.
        // Older versions write straight to the public Pictures directory and then trigger a scan.
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            values.put("_display_name", "Image_" + System.currentTimeMillis() + ".jpg")
            values.put("mime_type", "image/jpeg")
            values.put("relative_path", Environment.DIRECTORY_PICTURES)
            // The row is inserted as pending so the image is not exposed while bytes are still
            // being written.
            values.put("is_pending", 1)
            val contentResolver = activity.contentResolver
            // If the insert returns null, nothing is written and no message is shown.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
            try {
                contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                // clearing the pending flag makes the image visible to other apps
                values.clear()
                values.put("is_pending", 0)
                contentResolver.update(uri, values, null, null)
                com.bumptech.glide.c.X(activity, "图片已保存", 0L, 14)
            } catch (e: IOException) {
                e.printStackTrace()
                com.bumptech.glide.c.X(activity, "图片保存失败", 0L, 14)
            }
        } else {
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(picturesDir, "Image_" + System.currentTimeMillis() + ".jpg")
            try {
                FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    scanMediaFile(file)
                    com.bumptech.glide.c.X(activity, "图片已保存", 0L, 14)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                com.bumptech.glide.c.X(activity, "图片保存失败", 0L, 14)
            }
        }
    }
}
