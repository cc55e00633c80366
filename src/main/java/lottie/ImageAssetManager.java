/*
 * Keeps the image directory, the image asset map and a Context for loading Lottie images. The
 * context comes from the drawable's View callback.
 */
package lottie;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public final class ImageAssetManager
{
    public static final Object LOCK;
    public final Context context;
    public final Map imageAssets;
    public final String imageDirectory;
    
    public ImageAssetManager(Drawable.Callback callback, final String imageDir, final Map imageAssets) {
        super();
        // A non-empty directory gets a trailing slash so file names can be appended directly:
        // "images" becomes "images/". Null or empty stays as given.
        if (!TextUtils.isEmpty(imageDir) && imageDir.charAt(imageDir.length() - 1) != '/') {
            this.imageDirectory = imageDir + '/';
        }
        else {
            this.imageDirectory = imageDir;
        }
        // Without a View callback there is no context, a fresh empty map replaces the given
        // assets, and a warning is logged.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
        }
        else {
            this.context = ((View)callback).getContext();
            this.imageAssets = imageAssets;
        }
    }
    
    static {
        LOCK = new Object();
    }
}
