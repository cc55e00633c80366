package lottie;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.Serializable;
import java.util.HashMap;

import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

public final class AnimationState
{
    public final Object tempPair;
    public final Object typefaceCache;
    public final Object fontMap;
    public final Object assets;
    public final Serializable fontExtension;
    public Object delegate;
    
    /**
     * Without a View callback only a warning is logged. Assets and the delegate both stay null, so
     * images cannot load. Fonts default to ".ttf".
     */
    public AnimationState(Drawable.Callback callback) {
        super();
        this.tempPair = new MutablePair();
        this.typefaceCache = new HashMap();
        this.fontMap = new HashMap();
        this.fontExtension = ".ttf";
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
            this.delegate = null;
        }
        else {
            this.assets = ((View)callback).getContext().getAssets();
        }
    }
}
