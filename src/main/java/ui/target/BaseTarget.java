package ui.target;

/**
 * Simple target base class for including default no-op implementations of a subset of target
 * lifecycle events.
 */
public abstract class BaseTarget implements Target {
  /**
   * onDestroy is final, so subclasses cannot hook destruction; the other lifecycle methods are
   * left to them.
   */
  @Override
  public final void onDestroy() {
    // Do nothing.
  }
}
