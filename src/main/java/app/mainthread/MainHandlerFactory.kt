@file:JvmName("MainHandlerFactory")

package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

// Handler context for the main looper, or null when it cannot be created.
private val mainHandler: HandlerDispatcher? =
    runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

/**
 * API 28+ gets an async handler through reflection; older versions try the hidden three-argument
 * constructor with async set to true.
 */
fun createHandler(looper: Looper): Handler = when {
    Build.VERSION.SDK_INT >= 28 -> {
        Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    }

    else -> try {
        // Only NoSuchMethodException falls back to a plain synchronous handler; other reflection
        // failures propagate.
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        ).newInstance(looper, null, true)
    } catch (e: NoSuchMethodException) {
        // Constructor not available: fall back to a plain handler.
        Handler(looper)
    }
}
