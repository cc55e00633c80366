package popup;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Startup popups shown one after another; onAllDone runs when the last one has closed.
 */
public final class PopupChain {
    public final List<PopupTask> tasks;
    public final Function0 onAllDone;
    public PopupTask current;

    public PopupChain(List<PopupTask> tasks, Function0 onAllDone) {
        this.tasks = tasks;
        this.onAllDone = onAllDone;
    }

    /** Shows the next task after the current one that wants to show, or ends the chain. */
    public void next() {
        // indexOf finds the first equal task, so a task listed twice resumes after its first
        // place.
        int from = current == null ? 0 : tasks.indexOf(current) + 1;
        // An empty list ends the chain at once.
        for (int i = from; i < tasks.size(); i++) {
            PopupTask task = tasks.get(i);
            if (task.shouldShow()) {
                current = task;
                task.show(this);
                return;
            }
        }
        // Cleared before onAllDone, so a later next starts again from the first task.
        current = null;
        onAllDone.invoke();
    }
}
