package ad.bootstrap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class ImageUtils {
    /**
     * A null bitmap is ignored and the view keeps its current content.
     */
    public static void showBitmap(Bitmap bitmap, ImageView imageView, boolean isGif) {
        if (bitmap == null) {
            return;
        }
        com.bumptech.glide.q_2 requestManager = com.bumptech.glide.b.e(imageView);
        o0.o_2 dataCacheStrategy = o0.p_2.a;
        if (isGif) {
            // The GIF path applies the request manager's GIF options before the bitmap; both paths
            // use the same disk cache strategy.
            requestManager.i(GifDrawable.class).u(com.bumptech.glide.q_2.l).z(bitmap).u((b1.e_2) new b1.e_2().e(dataCacheStrategy)).x(imageView);
        } else {
            requestManager.i(Drawable.class).z(bitmap).u((b1.e_2) new b1.e_2().e(dataCacheStrategy)).x(imageView);
        }
    }

    public static Object fetchBitmap(Activity activity, String url, kotlin.coroutines.Continuation completion) {
        // Returns null at once for a null or empty URL without suspending.
        if (url == null || url.length() == 0) {
            return null;
        }
        kotlin.coroutines.SafeContinuation cancellable = new kotlin.coroutines.SafeContinuation(h7.d0_2.L(completion));

        BitmapLoadTarget target = new BitmapLoadTarget(cancellable);
        com.bumptech.glide.o_2 request = com.bumptech.glide.b.c(activity).f(activity).i(Bitmap.class)
                .u(com.bumptech.glide.q_2.k).z(url);
        request.y(target, request);

        // Returns the suspension marker or the result if the load has already finished.
        return cancellable.getOrThrow();
    }
}
