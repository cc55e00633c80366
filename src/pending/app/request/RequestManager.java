/*
 * Serves several roles, chosen by the constructor and by which methods a caller uses. It tracks
 * load requests with pause, restart and resume, and switches a default-network callback on or off
 * depending on whether anything is tracked. It also drains a queue from one caller at a time and
 * rewrites fragment back-stack ops. The same three fields change meaning with the role, and the
 * methods cast them, so calling a method on an instance built for another role fails at a cast or
 * on a null field.
 */
package app.request;

import fragmenthook.ReflectionUtils;
import fragmenthook.RequestBackStackHook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.oblaria.animal.R;
import com.qmuiteam.qmui.arch.QMUIFragment;

import connectivity.DefaultConnectivityMonitor;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import load.Request;

import supplier.ConnectivityManagerProvider;

import tasks.QueuedCallback;
import tasks.QueuedRequest;
import tasks.RequestContext;

import util.Supplier;
import util.Util;

public final class RequestManager implements RequestBackStackHook {

    /**
     * Double-checked singleton; volatile makes the fully constructed instance visible to threads
     * that skip the lock.
     */
    public static volatile RequestManager instance;
    public final int kind;
    /**
     * Its type depends on the role: a weak or plain set of requests, a queue for enqueue, or a
     * QMUIFragment for adjustBackStack.
     */
    public Object requests;
    /**
     * Likewise, this is a set of pending requests, a DefaultConnectivityMonitor, a bare lock
     * object, or the holder read by adjustBackStack.
     */
    public final Object connectivityMonitor;
    /**
     * Also reused across roles: it means paused, callback registered, drain in progress, or apply
     * custom pop animations.
     */
    public boolean paused;

    public RequestManager(int kind) {
        this.kind = kind;
        // Kind 2 leaves requests null so that enqueue creates the queue lazily, and it uses a bare
        // Object as the lock.
        if (kind != 2) {
            this.requests = Collections.newSetFromMap(new WeakHashMap());
            this.connectivityMonitor = new HashSet();
        } else {
            this.connectivityMonitor = new Object();
        }
    }

    /**
     * Builds the connectivity role: requests holds the tracked items, and the monitor gets a
     * manager supplier and a listener, both bound to this instance.
     */
    public RequestManager(Context context) {
        this.kind = 0;
        this.requests = new HashSet();
        ConnectivityManagerSupplier connectivityManagerSupplier = new ConnectivityManagerSupplier(this, context);
        ConnectivityManagerProvider provider = new ConnectivityManagerProvider(connectivityManagerSupplier);
        ConnectivityListener listener = new ConnectivityListener(this);
        this.connectivityMonitor = new DefaultConnectivityMonitor(provider, listener);
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Removes the request from both the tracked and pending sets and clears it if either set held
     * it. It returns false only when neither set contained it; null counts as removed and clears
     * nothing.
     */
    public final boolean removeRequest(Request request) {
        boolean removed = true;
        if (request == null) {
            return true;
        }
        boolean removedFromRequests = ((Set) requests).remove(request);
        if (!((Set) connectivityMonitor).remove(request) && !removedFromRequests) {
            removed = false;
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    /**
     * Registers the default-network callback only when it is not yet registered and something is
     * tracked; the connected flag is first set from the current active network.
     */
    public final void registerConnectivityCallback() {
        if (!paused && !((Set) requests).isEmpty()) {
            DefaultConnectivityMonitor monitor = (DefaultConnectivityMonitor) connectivityMonitor;
            Object managerSupplier = monitor.connectivityManagerSupplier;
            Network activeNetwork = ((ConnectivityManager) ((Supplier) managerSupplier).get()).getActiveNetwork();
            boolean registered = false;
            monitor.isConnected = activeNetwork != null;
            try {
                ((ConnectivityManager) ((Supplier) managerSupplier).get())
                        .registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) monitor.networkCallback);
                registered = true;
            } catch (RuntimeException e) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
            }
            // If registration throws, the flag stays false, so a later call tries again.
            paused = registered;
        }
    }

    public final void unregisterConnectivityCallback() {
        if (paused && ((Set) requests).isEmpty()) {
            DefaultConnectivityMonitor monitor = (DefaultConnectivityMonitor) connectivityMonitor;
            ((ConnectivityManager) ((Supplier) monitor.connectivityManagerSupplier).get())
                    .unregisterNetworkCallback((ConnectivityManager.NetworkCallback) monitor.networkCallback);
            paused = false;
        }
    }

    /**
     * Clears each request that is neither complete nor already cleared, then restarts it at once
     * unless paused. When paused, the request is parked in the pending set for resumeRequests to
     * pick up.
     */
    public final void restartRequests() {
        for (Request request : (ArrayList<Request>) Util.getSnapshot((Set) requests)) {
            if (!request.isComplete()) {
                if (!request.isCleared()) {
                    request.clear();
                    if (!paused) {
                        request.begin();
                    } else {
                        ((Set) connectivityMonitor).add(request);
                    }
                }
            }
        }
    }

    /**
     * Unpauses, begins every incomplete request that is not already running, and then empties the
     * pending set.
     */
    public final void resumeRequests() {
        paused = false;
        for (Request request : (ArrayList<Request>) Util.getSnapshot((Set) requests)) {
            if (!request.isComplete()) {
                if (!request.isRunning()) {
                    request.begin();
                }
            }
        }
        ((Set) connectivityMonitor).clear();
    }

    public final void enqueue(QueuedRequest queuedRequest) {
        // The lock is the bare Object of kind 2; it guards both the lazy creation of the queue and
        // each add.
        synchronized (connectivityMonitor) {
            if ((Queue) requests == null) {
                requests = new ArrayDeque();
            }
            ((Queue) requests).add(queuedRequest);
        }
    }

    /**
     * Runs queued callbacks until the queue is empty. The paused field acts as a draining flag, so
     * only one caller drains at a time and any other caller returns at once, leaving its entries
     * to the active drainer.
     */
    public final void drainQueue(RequestContext requestContext) {
        synchronized (connectivityMonitor) {
            if ((Queue) requests == null || paused) {
                return;
            }
            paused = true;
        }
        // callbacks run outside the lock; the queue is polled under it
        while (true) {
            QueuedCallback queuedCallback;
            synchronized (connectivityMonitor) {
                queuedCallback = (QueuedCallback) ((Queue) requests).poll();
                // The flag is reset under the same lock as the empty poll, so an entry added after
                // that point is run by the next drainQueue call.
                if (queuedCallback == null) {
                    paused = false;
                    return;
                }
            }
            ((QueuedRequest) queuedCallback).run(requestContext);
        }
    }

    @Override // fragmenthook.RequestBackStackHook
    public final boolean isSupported() {
        return true;
    }

    @Override // fragmenthook.RequestBackStackHook
    public final String getFragmentName() {
        return ((QMUIFragment) this.requests).getClass().getSimpleName();
    }

    /**
     * For a back-stack op whose cmd field is 1, it swaps the op's fragment for the QMUIFragment
     * held in requests and moves the old fragment's back-stack nesting onto it. Any other cmd
     * value leaves the op alone and returns false.
     */
    @Override // fragmenthook.RequestBackStackHook
    public final boolean adjustBackStack(Object op) {
        Object holder = this.connectivityMonitor;
        try {
            Field cmdField = ReflectionUtils.findField("mCmd", "cmd", op);
            cmdField.setAccessible(true);
            if (((Integer) cmdField.get(op)).intValue() == 1) {
                // When the flag is set, the pop enter and pop exit animations are replaced with
                // slide-in-left and slide-out-right before the fragment swap.
                if (paused) {
                    Field popEnterField = ReflectionUtils.findField("mPopEnterAnim", "popEnterAnim", op);
                    popEnterField.setAccessible(true);
                    com.bumptech.glide.CommonUtils animConfig = (com.bumptech.glide.CommonUtils) holder;
                    animConfig.getClass();
                    popEnterField.set(op, R.animator.slide_in_left);
                    Field popExitField = ReflectionUtils.findField("mPopExitAnim", "popExitAnim", op);
                    popExitField.setAccessible(true);
                    animConfig.getClass();
                    popExitField.set(op, R.animator.slide_out_right);
                }
                Field fragmentField = ReflectionUtils.findField("mFragment", "fragment", op);
                fragmentField.setAccessible(true);
                Object oldFragment = fragmentField.get(op);
                fragmentField.set(op, (QMUIFragment) this.requests);
                Field declaredField = Fragment.class.getDeclaredField("mBackStackNesting");
                declaredField.setAccessible(true);
                // For example, an old nesting of 1 gives the new fragment 1 and the old fragment
                // 0.
                int nesting = ((Integer) declaredField.get(oldFragment)).intValue();
                declaredField.set((QMUIFragment) this.requests, Integer.valueOf(nesting));
                declaredField.set(oldFragment, Integer.valueOf(nesting - 1));
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 1 prints the request count and the paused flag, and it casts requests to a Set
        // to do so.
        switch (this.kind) {
            case 1:
                return super.toString() + "{numRequests=" + ((Set) this.requests).size() + ", isPaused=" + this.paused + "}";
            default:
                return super.toString();
        }
    }
}
