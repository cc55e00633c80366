package com.oblaria.animal;

import android.os.Looper;
import java.time.Duration;
import org.junit.After;
import org.junit.BeforeClass;
import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;

/**
 * What every test of the app as it starts shares: the server stand-in up before App starts, the container
 * stopped after each test (App starts it again in the next one), and a way to let the main looper and the
 * network threads run.
 */
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        server.StandInServer.ensureStarted();
    }

    @After
    public void stopContainer() {
        GlobalContext.INSTANCE.stopKoin();
    }

    protected static void idle() throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(20);
    }
}
