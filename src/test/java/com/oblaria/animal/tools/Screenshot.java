/*
 * Drives the app as a phone would, from the launcher activity or the one named by app.activity,
 * through each activity it starts, for up to five hops. At each hop it runs the main looper, taps
 * agree on the consent dialog when that shows, and takes the next started activity that has an
 * explicit component. The activity reached last is laid out if needed, its visible texts are
 * printed by a recursive walk of the view tree, and its decor view is drawn into an ARGB bitmap
 * saved as PNG at app.screenshot.
 */
package com.oblaria.animal.tools;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (no *Test name): run through AppLauncher. Starts the manifest's launcher activity (or -Dapp.activity) the
 * way a phone does, follows the activities it starts, prints the texts on screen and writes -Dapp.screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Screenshot {

    @Test
    public void capture() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The server is started here because this class does not extend AppTestBase, whose
        // @BeforeClass would otherwise start it.
        server.StandInServer.ensureStarted();
        // a phone has an ANDROID_ID, which Umeng's stand-in makes the OAID from; Robolectric's device has none
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3c2a1b9e8d7c60");
        String name = System.getProperty("app.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("the manifest declares no launcher activity yet", intent);
        } else {
            intent = new Intent().setClassName(app, name);
        }
        Activity activity = null;
        // At most five activities are built, so a screen that keeps starting others still ends the
        // walk; a null intent stops it early.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = null;
            // Each hop waits at most 40 rounds of 500 ms looper time plus 50 ms sleep, which is 20
            // s of looper time, for the next screen.
            for (int i = 0; i < 40 && intent == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(50);
                agreeToConsent(app);
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
                // An intent without a component cannot be turned into an activity class, so it is
                // dropped and the wait goes on.
                if (intent != null && intent.getComponent() == null) intent = null;
            }
        }
        // This is the last activity built; the loop runs at least once because both launch paths
        // leave a non-null intent.
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        if (w == 0 || h == 0) {
            // 720x1280 is the configured 360dp by 640dp at xhdpi's density factor of 2, used when
            // the window was never laid out.
            w = 720; h = 1280;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        System.out.println("on screen: " + activity.getClass().getName());
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.screenshot", "target/screenshot.png"));
        // The parent is taken from the absolute path, so a bare file name, whose getParentFile is
        // null, still works.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + w + "x" + h + " -> " + out.getAbsolutePath());
    }

    /** Taps "agree" on the privacy consent dialog when it shows, as a user would on a first start. */
    private static void agreeToConsent(android.content.Context app) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return;
        // The button id is looked up by resource name in the app's package; if the dialog has no
        // such view, nothing is tapped.
        View agree = dialog.findViewById(app.getResources().getIdentifier("btn_agree_another", "id", app.getPackageName()));
        if (agree != null) {
            System.out.println("privacy consent: agree");
            agree.performClick();
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  text: " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
