package ad.bootstrap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Glide target that resumes a coroutine with the loaded bitmap, or null when loading fails.
 */
public final class BitmapLoadTarget extends c1.c {

    public final kotlin.coroutines.Continuation continuation;

    public BitmapLoadTarget(kotlin.coroutines.SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void f(Drawable placeholder) {
        // A failed load resumes with null rather than an exception, so callers must check for
        // null.
        this.continuation.resumeWith(null);
    }

    @Override
    public final void b(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        this.continuation.resumeWith(bitmap);
    }
}
