package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The image-saving path of the merged helper (the customer-service QR code to the gallery); the rest of the merged
 * class, library code nothing here reaches, stays in src/pending/app/media/MediaHelper.java.
 */
public final class MediaHelper {
    public int kind;
    public Object target;

    public final void scanMediaFile(File file) {
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // The authority must equal the package name plus ".fileprovider", or getUriForFile will
        // not find the provider.
        Uri contentUri = FileProvider.getUriForFile((FragmentActivity) this.target, ((FragmentActivity) this.target).getPackageName() + ".fileprovider", file);
        scanIntent.setData(contentUri);
        ((FragmentActivity) this.target).sendBroadcast(scanIntent);
    }

    public MediaHelper(FragmentActivity context) {
        this.kind = 17;
        com.bumptech.glide.c.m(context, "context");

        this.target = context;
    }

    public final void saveImageToGallery() {
        FragmentActivity activity = (FragmentActivity) this.target;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131165445);
        com.bumptech.glide.c.k(bitmap);
        // From API 29 onward the image goes through MediaStore into the Pictures relative path.
        // Older versions write straight to the public Pictures directory and then trigger a scan.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put("_display_name", "Image_" + System.currentTimeMillis() + ".jpg");
            values.put("mime_type", "image/jpeg");
            values.put("relative_path", Environment.DIRECTORY_PICTURES);
            // The row is inserted as pending so the image is not exposed while bytes are still
            // being written.
            values.put("is_pending", Integer.valueOf(1));
            ContentResolver contentResolver = activity.getContentResolver();
            com.bumptech.glide.c.l(contentResolver, "getContentResolver(...)");
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // If the insert returns null, nothing is written and no message is shown.
            if (uri != null) {
                try {
                    OutputStream stream = contentResolver.openOutputStream(uri);
                    if (stream != null) {
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        } catch (Throwable t) {
                            com.bumptech.glide.c.o(stream, t);
                            throw t;
                        }
                        com.bumptech.glide.c.o(stream, null);
                    }
                    // clearing the pending flag makes the image visible to other apps
                    values.clear();
                    values.put("is_pending", Integer.valueOf(0));
                    contentResolver.update(uri, values, null, null);
                    com.bumptech.glide.c.X(activity, "图片已保存", 0L, 14);
                } catch (IOException e) {
                    e.printStackTrace();
                    com.bumptech.glide.c.X(activity, "图片保存失败", 0L, 14);
                }
            }
        } else {
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(picturesDir, "Image_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    scanMediaFile(file);
                    com.bumptech.glide.c.X(activity, "图片已保存", 0L, 14);
                } catch (Throwable t) {
                    com.bumptech.glide.c.o(stream, t);
                    throw t;
                }
                com.bumptech.glide.c.o(stream, null);
            } catch (IOException e) {
                e.printStackTrace();
                com.bumptech.glide.c.X(activity, "图片保存失败", 0L, 14);
            }
        }
    }
}
