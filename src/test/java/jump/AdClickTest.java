/*
 * Calls JumpUtils.jumpPage with the application as its context. Type "1" with a URL must start
 * AdWebViewActivity with FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity context needs.
 * Type "3" with a package that no activity resolves must start nothing.
 */
package jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.oblaria.animal.AppTestBase;
import com.ralterix.android.ad.activity.AdWebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** An ad click's target opened from the application's context: the ad page, and a quick app no app opens. */
@RunWith(RobolectricTestRunner.class)
public class AdClickTest extends AppTestBase {

    @Test
    public void anAdPageOpensInANewTaskAndAQuickAppWithoutAnOpenerIsOnlyLogged() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = Shadows.shadowOf(app);
        JumpUtils.jumpPage(app, "1", "http://127.0.0.1:18080/page/policy");
        Intent page = shadow.getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // checkActivities(true) makes a start with no matching activity throw instead of being
        // recorded. This jumpPage call returns normally, and nothing is started.
        shadow.checkActivities(true);
        JumpUtils.jumpPage(app, "3", "com.example.quickapp");
        assertNull(shadow.getNextStartedActivity());
    }
}
