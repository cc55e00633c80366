package com.oblaria.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblaria.animal.ui.main.MainActivity;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.BeforeClass;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * What every test of the app as it starts shares: the server stand-in up before App starts, the container
 * stopped after each test (App starts it again in the next one), and a way to let the main looper and the
 * network threads run.
 */
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        // Runs once per class, before App starts in any test of that class.
        server.StandInServer.ensureStarted();
    }

    @After
    public void stopContainer() {
        GlobalContext.INSTANCE.stopKoin();
    }

    protected static void idle() throws InterruptedException {
        // Advances the main looper's clock by 200 ms and runs the tasks that come due. The real 20
        // ms sleep lets the network threads run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(20);
    }

    /** Idles until the condition holds, failing with this message after fifteen seconds. */
    protected static void waitFor(String message, BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 s of real time. The condition is checked once more after it, so a
        // late success still passes.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) idle();
        assertTrue(message, condition.getAsBoolean());
    }

    /** The main screen as the splash starts it once consent is given. */
    protected static MainActivity startMain() throws InterruptedException {
        // Consent is set before the screen is built, so it starts as it would after the splash.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        // setup() takes the activity through create, start and resume before the idle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Shows the next screen the app starts (waiting for it), checking that it is this one; an interstitial that the
     * ad SDK shows on the way, in a screen of its own, is passed over.
     */
    protected static <T extends Activity> ActivityController<T> next(Class<T> screen) throws InterruptedException {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        String ad = TTFullScreenVideoActivity.class.getName();
        waitFor(screen.getSimpleName() + " is started", () -> {
            Intent started = app.peekNextStartedActivity();
            // Ad screens are removed from the queue, so the next intent is the screen under test.
            while (started != null && ad.equals(started.getComponent().getClassName())) {
                app.getNextStartedActivity();
                started = app.peekNextStartedActivity();
            }
            return started != null;
        });
        Intent intent = app.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The activity is built from the intent the app started, so its extras reach it.
        ActivityController<T> screenController = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return screenController;
    }

    /** Lets the app run until the activity starts the given screen; its intent, or null. */
    protected static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        // At most 40 rounds. Each round drains every intent started so far and drops those that do
        // not match.
        for (int i = 0; i < 40; i++) {
            idle();
            for (Intent next; (next = Shadows.shadowOf(from).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        return null;
    }

    /** The rows a list of the screen shows. */
    protected static List<?> shown(Activity screen, int list) {
        // The list must be a RecyclerView whose adapter is a BaseQuickAdapter, or a cast fails.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getData();
    }

    /** Taps a row of a list of the screen. */
    protected static void tapRow(Activity screen, int list, int position) throws InterruptedException {
        ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles after the click so the work it posted runs before the caller checks.
        idle();
    }
}
