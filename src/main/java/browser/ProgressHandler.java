package browser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

/** Shows the page's loading progress: {@link #PROGRESS} with the percent in arg1, {@link #DONE} hides the bar. */
public final class ProgressHandler extends Handler {
    public static final int PROGRESS = 0;
    public static final int DONE = 1;

    private final ProgressBar progressBar;

    public ProgressHandler(ProgressBar progressBar) {
        // Bound to the main looper so the bar is only touched on the main thread, whatever thread
        // sends.
        super(Looper.getMainLooper());
        this.progressBar = progressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        // A progress of 100 or more hides the bar just as DONE does; any other message code hides
        // it too.
        if (msg.what == PROGRESS && msg.arg1 < 100) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(msg.arg1);
        } else {
            progressBar.setProgress(100);
            progressBar.setVisibility(View.GONE);
        }
    }
}
