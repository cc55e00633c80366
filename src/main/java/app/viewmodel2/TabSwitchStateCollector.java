/*
 * Reacts to each lifecycle state collected for TabSwitchInsertAdViewModel. Once the state reaches
 * RESUMED, it forgets which tabs have been shown and keeps only the current tab, marked as not
 * shown. invoke builds a fresh collector bound to the incoming state and runs it at once, so no
 * state carries over between emissions.
 */
package app.viewmodel2;

import android.util.SparseBooleanArray;

import androidx.lifecycle.Lifecycle;

import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutine.CoroutineUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TabSwitchStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object currentState;
    public final TabSwitchInsertAdViewModel viewModel;

    public TabSwitchStateCollector(TabSwitchInsertAdViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        TabSwitchStateCollector collector = new TabSwitchStateCollector(this.viewModel, continuation);
        collector.currentState = state;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failure; invoke always passes Unit.
        CoroutineUtils.throwOnFailure(result);
        // States below RESUMED, such as STARTED, leave shownTabs untouched.
        if (((Lifecycle.State) this.currentState).isAtLeast(Lifecycle.State.RESUMED)) {
            TabSwitchInsertAdViewModel viewModel = this.viewModel;
            SparseBooleanArray shownTabs = viewModel.shownTabs;
            shownTabs.clear();
            int tabIndex = viewModel.tabIndex;
            // For example, tabIndex 2 leaves shownTabs as {2=false}, while tabIndex -1 leaves it
            // empty.
            if (tabIndex >= 0) {
                shownTabs.put(tabIndex, false);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((TabSwitchStateCollector) create((Lifecycle.State) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
