package ui.target;

import android.widget.ImageView;

/**
 * A {@link ViewTarget} that wraps an {@link ImageView} together with an index.
 */
public final class ImageViewTarget extends ViewTarget {
  /**
   * The index is fixed at construction and never changes.
   */
  public ImageViewTarget(ImageView view, int index) {
    super(view);
    this.index = index;
  }

  public final int index;
}
