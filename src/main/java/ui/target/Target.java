package ui.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.request.Request;

/**
 * A target that receives the lifecycle callbacks of a load and the loaded resource.
 */
public interface Target extends LifecycleListener {

  /**
   * Called when a load starts.
   *
   * @param placeholder The placeholder from the request, if any.
   */
  void onLoadStarted(Drawable placeholder);

  /**
   * Called when a load fails.
   *
   * @param errorDrawable The error drawable from the request, if any.
   */
  void onLoadFailed(Drawable errorDrawable);

  /**
   * Called when the resource load succeeds.
   */
  void onResourceReady(Object resource);

  /**
   * Called when a load is cleared.
   */
  void onLoadCleared(Drawable placeholder);

  /**
   * Requests that the given {@link SizeReadyCallback} be called when the dimensions of the Target
   * are available.
   *
   * @param cb The SizeReadyCallback to notify.
   */
  void getSize(SizeReadyCallback cb);

  /**
   * Removes a callback previously passed to {@link #getSize(SizeReadyCallback)}.
   *
   * @param cb The {@link SizeReadyCallback} originally passed to {@link #getSize(SizeReadyCallback)}.
   */
  void removeCallback(SizeReadyCallback cb);

  /**
   * Sets the request currently used to load this Target.
   *
   * @see Target#getRequest()
   */
  void setRequest(Request request);

  /**
   * Returns the {@link Request} currently used to load this Target.
   */
  Request getRequest();
}
