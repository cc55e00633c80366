package popup;

/**
 * A task with no popup of its own: it never shows, and passes straight on.
 */
public final class BasicPopupTask implements PopupTask {
    public final PopupHost host;

    public BasicPopupTask(PopupHost host) {
        this.host = host;
    }

    @Override
    public boolean shouldShow() {
        // Always false, so the chain skips this task and never calls show.
        return false;
    }

    @Override
    public void show(PopupChain chain) {
        chain.next();
    }
}
