package com.oblaria.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

import android.app.Application;
import app.animal.api.AnimalApiService;
import app.core.AppConfig;
import app.privacy.PrivacyPolicyText;
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel;
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/** The app starts through App as the manifest names it, and its container holds what the screens look up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartsAndTheContainerResolvesWhatScreensLookUp() {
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
        assertEquals(koin.getProperty("host"), retrofit.baseUrl().toString());
    }
}
