package popup;

/**
 * A screen that runs a chain of startup popups.
 */
public interface PopupHost {
}
