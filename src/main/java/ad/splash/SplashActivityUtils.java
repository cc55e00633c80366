/*
 * Static helpers around Android 14 APIs: one marks an EditText as a handwriting delegate, and the
 * other sets fade-in and fade-out for the splash activity's open transition.
 */
package ad.splash;

import android.widget.EditText;

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;

public abstract class SplashActivityUtils {

    public static void enableHandwriting(EditText view) {
        view.setIsHandwritingDelegate(true);
    }

    public static void fadeTransition(SplashAdLauncherActivity activity) {
        activity.overrideActivityTransition(SplashAdLauncherActivity.OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
