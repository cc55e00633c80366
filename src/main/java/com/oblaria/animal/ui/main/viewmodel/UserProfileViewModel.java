/*
 * Exposes two StateFlows that read the same user-preferences DataStore, reached through the
 * AppState held in lazyState. Both are shared eagerly in viewModelScope, so collection starts at
 * construction and stops when the ViewModel is cleared. Until the first value arrives, userInfo
 * holds null and isVip holds false.
 */
package com.oblaria.animal.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.KoinViewUtils;
import com.bumptech.glide.RuntimeUtils;

import app.datastore.PreferenceFlow;
import app.datastore.UserPreferencesSource;
import app.core.LazyInitializer;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import app.state.AppState;

public final class UserProfileViewModel extends ViewModel implements KoinComponent {
    /**
     * A field initializer, so it runs before the constructor body and is already set when the
     * constructor calls getValue. SYNCHRONIZED means the first resolution happens only once across
     * threads.
     */
    public final Lazy lazyState = RuntimeUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 14));

    public final StateFlow userInfo;
    public final StateFlow isVip;

    public UserProfileViewModel() {
        this.userInfo = RuntimeUtils.stateIn(new PreferenceFlow(((UserPreferencesSource) ((AppState) this.lazyState.getValue()).preferences.getValue()).getDataStore().getData(), 2), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        this.isVip = RuntimeUtils.stateIn(new PreferenceFlow(((UserPreferencesSource) ((AppState) this.lazyState.getValue()).preferences.getValue()).getDataStore().getData(), 3), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }

    @Override
    public final Koin getKoin() {
        return KoinViewUtils.getKoin();
    }
}
