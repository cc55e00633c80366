/*
 * On ON_DESTROY, removes the value stored under fragmentId in registry.b and unregisters that
 * SelfRemovingObserver from its own lifecycle. Other events are ignored.
 */
package app.core2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.qmuiteam.qmui.arch.effect.QMUIFragmentEffectRegistry;

public final class EffectRemover implements LifecycleEventObserver {

    public final QMUIFragmentEffectRegistry registry;

    public final int fragmentId;

    public EffectRemover(QMUIFragmentEffectRegistry registry, int fragmentId) {
        this.registry = registry;
        this.fragmentId = fragmentId;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            // When nothing is stored for the id the result is null and nothing happens. A stored
            // value of another type would throw ClassCastException.
            SelfRemovingObserver observer = (SelfRemovingObserver) registry.b.remove(Integer.valueOf(fragmentId));
            if (observer != null) {
                observer.lifecycle.removeObserver(observer);
            }
        }
    }
}
