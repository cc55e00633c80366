/*
 * Glide helpers that show an existing Bitmap in an ImageView and load a bitmap from a URL inside a
 * coroutine. fetchBitmap suspends the caller until BitmapLoadTarget resumes it with the bitmap or
 * with null.
 */
package ad.bootstrap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageUtils {
    public static void showBitmap(Bitmap bitmap, ImageView imageView, boolean isGif) {
        // A null bitmap leaves the view unchanged.
        if (bitmap == null) {
            return;
        }
        RequestManager requestManager = Glide.with(imageView);
        DiskCacheStrategy dataCacheStrategy = DiskCacheStrategy.ALL;
        // isGif selects Glide's GIF path, and otherwise the bitmap is loaded as a drawable. Both
        // paths use DiskCacheStrategy.ALL.
        if (isGif) {
            requestManager.asGif().load(bitmap).apply(new RequestOptions().diskCacheStrategy(dataCacheStrategy)).into(imageView);
        } else {
            requestManager.asDrawable().load(bitmap).apply(new RequestOptions().diskCacheStrategy(dataCacheStrategy)).into(imageView);
        }
    }

    public static Object fetchBitmap(Activity activity, String url, kotlin.coroutines.Continuation completion) {
        // A null or empty URL returns null at once without suspending, the same result the caller
        // gets from a failed load.
        if (url == null || url.length() == 0) {
            return null;
        }
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation(h7.CoroutineHelpers.intercepted(completion));

        BitmapLoadTarget target = new BitmapLoadTarget(safeContinuation);
        Glide.with(activity).asBitmap().load(url).into(target);

        // Returns the bitmap if Glide already resumed the continuation synchronously. Otherwise it
        // returns the suspension marker, and the coroutine waits for the target.
        return safeContinuation.getOrThrow();
    }
}
