/*
 * Fans the onStart, onStop and onDestroy lifecycle events out to every registered Target. Targets
 * are held only weakly, so ones that have been collected drop out of the set.
 */
package app.request;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import ui.target.Target;

import com.bumptech.glide.util.Util;

public final class LifecycleListenerSet implements LifecycleListener {

    public final Set targets = Collections.newSetFromMap(new WeakHashMap());//弱引用持有的目标对象

    @Override
    public final void onStart() {
        // Iterating over a snapshot lets a target add or remove targets inside its callback
        // without a ConcurrentModificationException.
        for (Target target : (ArrayList<Target>) Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Target target : (ArrayList<Target>) Util.getSnapshot(targets)) {
            target.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (Target target : (ArrayList<Target>) Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }
}
