package ui.target;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * A {@link ViewTarget} that wraps an {@link ImageView} together with an index.
 * Abstract: Glide's ViewTarget leaves onResourceReady to a subclass, and this copy has none.
 */
public abstract class ImageViewTarget extends ViewTarget {
  /**
   * The index is fixed at construction and never changes.
   */
  public ImageViewTarget(ImageView view, int index) {
    super(view);
    this.index = index;
  }

  public final int index;
}
