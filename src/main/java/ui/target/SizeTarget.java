/*
 * Glide target with a fixed original size. It stores its request and ignores every lifecycle and
 * load event, leaving onResourceReady and onLoadCleared to subclasses.
 */
package ui.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.util.Util;

public abstract class SizeTarget implements Target {

        public final int width;

        public final int height;

        /**
         * Set by Glide through setRequest and read back through getRequest; it is null until then.
         */
        public Request request;

        /**
         * isValidDimensions accepts Integer.MIN_VALUE for both sides, so the throw is not reached
         * and width and height always hold that value.
         */
        public SizeTarget() {
                // Integer.MIN_VALUE requests the original resource size.
                if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
                        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
                }
                this.width = Integer.MIN_VALUE;
                this.height = Integer.MIN_VALUE;
        }

        /**
         * Answers at once, because the size never depends on layout; the callback must be a
         * SingleRequest or the cast throws.
         */
        @Override
        public final void getSize(SizeReadyCallback cb) {
                ((SingleRequest) cb).onSizeReady(width, height);
        }

        /**
         * getSize answers at once and keeps no callback, so there is nothing to remove.
         */
        @Override
        public final void removeCallback(SizeReadyCallback cb) {
                // Do nothing
        }

        @Override
        public final Request getRequest() {
                return request;
        }

        @Override
        public final void setRequest(Request request) {
                this.request = request;
        }

        @Override
        public final void onLoadStarted(Drawable placeholder) {
        }

        @Override
        public final void onLoadFailed(Drawable errorDrawable) {
        }

        @Override
        public final void onDestroy() {
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onStop() {
        }
}
