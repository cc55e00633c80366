/*
 * Holds a tab index and a per-tab boolean map. On construction it launches a TabSwitchAdCoroutine
 * in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
 */
package com.oblaria.animal.ui.main.viewmodel;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import h7.CoroutineHelpers;
import app.viewmodel2.TabSwitchAdCoroutine;

public final class TabSwitchInsertAdViewModel extends ViewModel {

    public int tabIndex;

    public final SparseBooleanArray shownTabs = new SparseBooleanArray(4);
    {
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), null, 0, new TabSwitchAdCoroutine(this), 3);
    }
}
