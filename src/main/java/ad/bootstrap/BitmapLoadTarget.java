/*
 * A Glide target that resumes a suspended coroutine once, with the loaded bitmap or with null when
 * the load fails.
 */
package ad.bootstrap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapLoadTarget extends CustomTarget<Bitmap> {

    public final kotlin.coroutines.Continuation continuation;

    /**
     * Takes a SafeContinuation so that the result can arrive either before or after the caller
     * suspends.
     */
    public BitmapLoadTarget(kotlin.coroutines.SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onLoadFailed(Drawable placeholder) {
        this.continuation.resumeWith(null);
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.continuation.resumeWith(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // The coroutine was resumed already when the load ended.
    }
}
