/*
 * Java-callable wrappers over Kotlin coroutine builders and intrinsics, plus one display helper;
 * each forwards straight to the library call, so behaviour and exceptions are the library's.
 */
package coroutine;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The coroutine builders and intrinsics, under one name. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static void throwOnFailure(Object result) {
        // Rethrows the held exception when the result is a Kotlin Result failure; otherwise
        // returns normally.
        ResultKt.throwOnFailure(result);
    }

    /** Launches the block in the scope, in the form that carries the defaulted arguments. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        // The start and defaults arguments are ignored. The job always starts with
        // CoroutineStart.DEFAULT, and a null context becomes EmptyCoroutineContext, so the block
        // runs in the scope's own context.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public static <T> Object withContext(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
            CoroutineContext context, Continuation<? super T> continuation) {
        // The arguments come in a different order from BuildersKt.withContext: block first,
        // continuation last.
        return BuildersKt.withContext(context, block, continuation);
    }

    public static int dpToPx(int dp) {
        return QMUIDisplayHelper.dpToPx(dp);
    }
}
