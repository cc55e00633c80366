/*
 * Starts the app under Robolectric and checks what its start leaves behind: the Koin container
 * resolving the services, view models and Retrofit that screens fetch, a guest sign-in written to
 * the DataStore when no token is kept, and the server's ad settings copied into the ad caches.
 * AppTestBase stops Koin after each test, so each one sees a fresh start, and the two asynchronous
 * checks poll with idle() because the sign-in and the settings fetch finish on network threads.
 */
package com.oblaria.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

import android.app.Application;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import app.animal.api.AnimalApiService;
import app.core.AppConfig;
import app.datastore.UserPreferences;
import app.datastore.UserPreferencesSource;
import app.privacy.PrivacyPolicyText;
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel;
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache;
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/** The app starts through App as the manifest names it: its container, its guest session and its ad settings. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartsAndTheContainerResolvesWhatScreensLookUp() {
        // Robolectric builds the application class the manifest names, so this confirms that App
        // is that class.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Koin koin = GlobalContext.INSTANCE.get();
        assertNotNull(get(AppConfig.class));
        AnimalApiService service = get(AnimalApiService.class);
        assertNotNull(service.api());
        assertNotNull(get(PrivacyPolicyText.class));
        assertNotNull(get(UserProfileViewModel.class));
        assertNotNull(get(TabSwitchInsertAdViewModel.class));
        Retrofit retrofit = get(Retrofit.class);
        // Retrofit must be built on the container's host property, so its requests reach the
        // server that AppTestBase starts.
        assertEquals(koin.getProperty("host"), retrofit.baseUrl().toString());
    }

    @Test
    public void withABlankTokenTheStartSignsInAsAGuestAndStoresTheUserTheServerAnswers() throws Exception {
        DataStore<Preferences> store = ((UserPreferencesSource) get(UserPreferencesSource.class)).getDataStore();
        Preferences.Key<String> token = UserPreferences.Companion.getTokenKey();
        // the store outlives a test in this JVM: blank what an earlier start kept
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> PreferencesKt.edit(store, (prefs, c2) -> {
            // An empty token is what the loop below treats as not yet signed in.
            prefs.clear();
            prefs.set(token, "");
            return Unit.INSTANCE;
        }, c));
        Preferences stored = null;
        // Polls up to 250 times, each round letting the main looper run 200 ms and sleeping 20 ms,
        // then reading the first DataStore value, until the token is non-empty.
        for (int i = 0; i < 250 && (stored == null || stored.get(token).isEmpty()); i++) {
            idle();
            stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(store.getData(), c));
        }
        // A guest token is exactly 32 lowercase hexadecimal characters.
        assertTrue(stored.get(token).matches("[0-9a-f]{32}"));
        Integer userId = stored.get(UserPreferences.Companion.getUserIdKey());
        assertNotNull(userId);
        // The nickname is the fixed prefix followed by the user id, so user id 42 gives the prefix
        // plus "42".
        assertEquals("游客" + userId, stored.get(UserPreferences.Companion.getNicknameKey()));
        assertEquals(true, stored.get(UserPreferences.Companion.isGuestKey()));
    }

    @Test
    public void theStartKeepsTheAdSettingsTheServerAnswers() throws Exception {
        // the stand-in answers these two as they default: start them elsewhere, so only the fetch brings them back
        AdConfigCache.INSTANCE.setHotSplashInterval(0);
        // Seeding 0 and true, not the answered 30 and false, means the assertions below pass only
        // if the fetch wrote these values.
        AdConfigCache.INSTANCE.setBlack(true);
        // A report interval still at 0 is taken as the fetch not having arrived yet; the loop
        // gives up after 250 idles.
        for (int i = 0; i < 250 && ReportBehaviorCache.INSTANCE.getReportInterval() == 0; i++) idle();
        assertEquals(30, AdConfigCache.INSTANCE.getHotSplashInterval());
        assertFalse(AdConfigCache.INSTANCE.isBlack());
        assertEquals(3, AdLoopPlayCache.INSTANCE.getFeedEvery());
        assertEquals(2, AdLoopPlayCache.INSTANCE.getInsertEvery());
        assertEquals(60, ReportBehaviorCache.INSTANCE.getReportInterval());
    }
}
