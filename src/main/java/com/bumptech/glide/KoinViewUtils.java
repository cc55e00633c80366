/*
 * Static helpers that reach the started Koin container and a fragment's Koin scope, wire Kotlin
 * click functions onto views, switch view visibility and read a channel string from an APK's zip
 * comment. No method keeps state, so they can be called in any order.
 */
package com.bumptech.glide;

import android.view.View;
import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

/** Container, view and channel helpers. */
public final class KoinViewUtils {
    private KoinViewUtils() {
    }

    /** The started container. */
    public static Koin getKoin() {
        // Koin's global context throws if no container has been started yet, so this may be called
        // only after startup.
        return GlobalContext.INSTANCE.get();
    }

    /** Runs the action on every click of the view. */
    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        // Each click passes the clicked view to the action; a later call on the same view replaces
        // this listener.
        view.setOnClickListener(action::invoke);
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The container scope of the fragment. */
    public static Scope getKoinScope(Fragment fragment) {
        return AndroidKoinScopeExtKt.getKoinScope(fragment);
    }

    /** The channel written into the APK's zip comment. */
    public static String readZipComment(File apk) throws IOException {
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            // An absent or blank comment is an error, so callers never get an empty channel.
            if (comment == null || comment.trim().isEmpty()) {
                throw new IOException("no zip comment in " + apk);
            }
            return comment.trim();
        }
    }

    /**
     * The parameters are in the opposite order from TypeIntrinsics, which takes the function
     * first.
     */
    public static Object beforeCheckcastToFunctionOfArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
