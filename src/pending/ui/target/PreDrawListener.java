/*
 * Waits for a tracked view to get usable dimensions, then hands them to every waiting size
 * callback. It holds the ViewSizeTracker weakly, so once the tracker is collected each pass does
 * nothing. On each pre-draw pass it works out width and height from the view size, layout params
 * and padding through getTargetDimen. Once both are positive or the original-size value, it
 * notifies a copy of the callback list, unregisters the tracker's listener, clears that reference
 * and empties the list.
 */
package ui.target;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import image.request.ImageRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * On each pre draw pass, notifies any pending {@link SizeReadyCallback}s once the view has valid
 * dimensions.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        /**
         * Weak, so this listener, while registered on the view tree, does not keep the tracker
         * alive.
         */
        public final WeakReference<ViewSizeTracker> viewRef;

        public PreDrawListener(ViewSizeTracker viewTarget) {
                this.viewRef = new WeakReference<>(viewTarget);
        }

        @Override
        public boolean onPreDraw() {
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                        Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                ViewSizeTracker viewTarget = viewRef.get();
                if (viewTarget != null) {
                        ArrayList<?> callbacks = viewTarget.callbacks;
                        if (!callbacks.isEmpty()) {
                                View view = viewTarget.view;
                                int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                // Missing layout params count as 0 for the value passed to
                                // getTargetDimen.
                                int paramWidth = layoutParams != null ? layoutParams.width : 0;
                                int currentWidth = viewTarget.getTargetDimen(view.getWidth(), paramWidth, horizontalPadding);
                                int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                                ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                                int paramHeight = heightParams != null ? heightParams.height : 0;
                                int currentHeight = viewTarget.getTargetDimen(view.getHeight(), paramHeight, verticalPadding);
                                // Integer.MIN_VALUE stands for the original size.
                                if ((currentWidth > 0 || currentWidth == Integer.MIN_VALUE)
                                                && (currentHeight > 0 || currentHeight == Integer.MIN_VALUE)) {
                                        // A copy is iterated, so a callback that changes the list
                                        // does not break the loop.
                                        for (Object callback : new ArrayList<>(callbacks)) {
                                                ((ImageRequest) callback).onSizeReady(currentWidth, currentHeight);
                                        }
                                        ViewTreeObserver observer = view.getViewTreeObserver();
                                        // Removal is only attempted on a live observer; the
                                        // reference and the list are cleared either way.
                                        if (observer.isAlive()) {
                                                observer.removeOnPreDrawListener(viewTarget.preDrawListener);
                                        }
                                        viewTarget.preDrawListener = null;
                                        callbacks.clear();
                                }
                        }
                }

                // Returning true lets the draw go on whether or not the size was ready.
                return true;
        }
}
