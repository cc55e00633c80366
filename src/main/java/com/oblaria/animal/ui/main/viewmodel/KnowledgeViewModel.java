package com.oblaria.animal.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import app.animal.api.AnimalApiService;
import app.core.LazyInitializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * ViewModel that resolves the API service lazily through Koin.
 */
public final class KnowledgeViewModel extends ViewModel implements KoinComponent {
    /**
     * Synchronized lazy, so the service is created once even with concurrent first access.
     */
    public final Lazy lazyState = f_2.F(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 13));

    public static final AnimalApiService getState(KnowledgeViewModel knowledgeViewModel) {
        return (AnimalApiService) knowledgeViewModel.lazyState.getValue();
    }

    @Override
    public final Koin getKoin() {
        return d_2.m();
    }
}
