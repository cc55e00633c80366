package h7;

import android.os.Build;
import androidx.fragment.app.FragmentActivity;
import com.permissionx.guolindev.PermissionX;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine, size and permission helpers. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** Launches the block in the scope, in the form that carries the defaulted arguments. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        // start and defaults are ignored, and the start is always DEFAULT. A null context becomes
        // the empty context.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** dp to px. */
    public static int dpToPx(int dp) {
        return QMUIDisplayHelper.dpToPx(dp);
    }

    /** Runs the action once the app may write to shared storage, asking for the permission where the system wants it. */
    public static void runWithStoragePermission(FragmentActivity activity, Function0<Unit> action) {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // From Android 10 (Q) the permission is not asked for, and the action runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionX.isGranted(activity, permission)) {
            action.invoke();
            return;
        }
        // The action runs only if the permission is granted. On a denial nothing more happens.
        PermissionX.init(activity).permissions(permission).request((allGranted, granted, denied) -> {
            if (allGranted) {
                action.invoke();
            }
        });
    }
}
