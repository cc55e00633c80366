/*
 * Collects static helpers for status-bar appearance, ad-click routing, and coroutine and
 * dependency-key plumbing, plus an abstract text decoder that subclasses complete. The status-bar
 * path starts in setLightStatusBar, which uses the platform API and then, where
 * QMUIDeviceHelper.isMIUIV9 reports true, setMiuiDarkIcon. setMeizuDarkIcon calls
 * setLightStatusBar first and then adds reflective window flags, and applySavedStatusBar picks one
 * of these three helpers from the shared barStyle field. enableImmersiveMode makes the window draw
 * under a transparent status bar, and decodeString feeds its input to the subclass's decodeBlock
 * one atom at a time until that throws MediaException.
 */
package app.core2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.KoinViewUtils;
import com.bumptech.glide.SystemUtils;
import com.ralterix.android.ad.activity.AdWebViewActivity;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import app.ui.CutoutAttachListener;

import codec.EncodeAdapter;
import codec.EncodeSink;

import kotlinx.coroutines.internal.UndeliveredElementException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

import market.MarketUtils;

import media.MediaException;

import org.koin.ext.KClassExtKt;

import kotlinx.coroutines.flow.internal.ChannelFlow;

import org.koin.core.qualifier.Qualifier;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.util.QMUINotchHelper;

import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.reflect.KClass;

/**
 * Subclasses supply decodeBlock and writeTo, and the two writer factories hand this instance to
 * EncodeAdapter with mode 1 or 0.
 */
public abstract class AppHelper {
    /**
     * Selects the helper that applySavedStatusBar runs. The initial value 1, and any value other
     * than 2, 3 or 4, make it do nothing.
     */
    public static int barStyle = 1;

    /**
     * On API 31 and up (SDK_INT > 30) the insets controller is used. Lower levels toggle
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view. In both cases true asks for dark icons
     * suited to a light bar.
     */
    public static void setLightStatusBar(Window window, boolean light) {
        if (Build.VERSION.SDK_INT > 30) {
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            if (insetsController != null) {
                insetsController.setAppearanceLightStatusBars(light);
            }
        } else {
            View decorView = window.getDecorView();
            // Reading the current flags first keeps the other visibility bits, such as the layout
            // flags set by enableImmersiveMode. Writing only the one bit would clear them.
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (light) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
        // This vendor call runs in addition to the platform call, not instead of it.
        if (QMUIDeviceHelper.isMIUIV9()) {
            setMiuiDarkIcon(window, light);
        }
    }

    /**
     * Returns false for a null window, for a reflection failure, or when the non-legacy branch
     * finds isFlyme false. Otherwise it returns true. The platform flag is always applied first
     * for a non-null window.
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        boolean applied = false;
        if (window != null) {
            setLightStatusBar(window, dark);
            boolean legacyFlyme = false;
            if (!TextUtils.isEmpty(Build.DISPLAY)) {
                try {
                    // The pattern takes the first version-like run of two dotted numbers and a
                    // digit. For example, a DISPLAY containing "6.3.0" yields the group "6.3.0".
                    Matcher matcher = Pattern.compile("(\\d+\\.){2}\\d").matcher(Build.DISPLAY);
                    if (matcher.find()) {
                        String group = matcher.group();
                        if (group.length() > 0) {
                            String[] split = group.split("\\.");
                            // For "6.3.0" the first part is 6, which is below 7, so the legacy
                            // flag path is taken. "8.1.2" gives 8 and skips it.
                            if (split.length >= 1 && Integer.parseInt(split[0]) < 7) {
                                legacyFlyme = true;
                            }
                        }
                    }
                } catch (Throwable th) {
                }
            }
            if (QMUIDeviceHelper.isMeizu() && legacyFlyme) {
                try {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkIconField.setAccessible(true);
                    meizuFlagsField.setAccessible(true);
                    int darkIconFlag = darkIconField.getInt(null);
                    int meizuFlags = meizuFlagsField.getInt(attributes);
                    // darkIconFlag ^ -1 equals ~darkIconFlag, so only that bit is cleared. For
                    // example, with flags 0b1010 and a dark-icon bit of 0b0010, true keeps 0b1010
                    // and false gives 0b1000.
                    meizuFlagsField.setInt(attributes, dark ? meizuFlags | darkIconFlag : meizuFlags & (darkIconFlag ^ (-1)));
                    // The changed LayoutParams only take effect once they are written back to the
                    // window.
                    window.setAttributes(attributes);
                } catch (Exception unused) {
                    return false;
                }
            } else {
                // Non-legacy devices rely on the setLightStatusBar call above and report success
                // only when isFlyme is true.
                if (!QMUIDeviceHelper.isFlyme()) {
                    return false;
                }
            }
            applied = true;
        }
        return applied;
    }

    /**
     * Returns true once setExtraFlags has been invoked, and false for a null window or any
     * reflection failure.
     */
    public static boolean setMiuiDarkIcon(Window window, boolean dark) {
        Class<?> layoutParamsClass;
        if (window == null) {
            return false;
        }
        Class<?> windowClass = window.getClass();
        try {
            layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
        } catch (Exception unused) {
            // A failed lookup leaves the class null, so the getField call below throws and the
            // outer catch returns false.
            layoutParamsClass = null;
        }
        try {
            // The field is static, so the argument passed to getInt is ignored.
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Class<?>[] paramTypes = new Class[2];
            paramTypes[0] = Integer.TYPE;
            paramTypes[1] = Integer.TYPE;
            // The method is looked up on the window's runtime class with two int parameters, a
            // value and a mask.
            Method method = windowClass.getMethod("setExtraFlags", paramTypes);
            if (dark) {
                method.invoke(window, Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag));
                return true;
            }
            // A value of 0 under the mask clears only that flag; (darkModeFlag, darkModeFlag) sets it.
            method.invoke(window, 0, Integer.valueOf(darkModeFlag));
            return true;
        } catch (Exception unused2) {
            return false;
        }
    }

    public static final Function1 bindCancellationFun(Function1 onUndeliveredElement, Object element, CoroutineContext context) {
        return OnUndeliveredElementKt.bindCancellationFun(onUndeliveredElement, element, context);
    }

    /**
     * Returns the exception to carry forward. A handler failure is wrapped in a new exception when
     * there is no previous one, or when previous was caused by this same throwable. Otherwise
     * previous is kept and both are passed to SystemUtils.addSuppressed.
     */
    public static final UndeliveredElementException callUndeliveredHandler(Function1 onUndeliveredElement, Object element, UndeliveredElementException previous) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable th) {
            if (previous == null || previous.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, th);
            }
            SystemUtils.addSuppressed(previous, th);
        }
        return previous;
    }

    /**
     * Builds "fullName:qualifierValue:scopeQualifier". For example, a class a.B with a null
     * qualifier and a scope qualifier whose string form is "S" gives "a.B::S".
     */
    public static final String buildInstanceKey(KClass clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        String value;
        com.bumptech.glide.CommonUtils.checkNotNullParameter(clazz, "clazz");
        com.bumptech.glide.CommonUtils.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        StringBuilder sb = new StringBuilder();
        sb.append(KClassExtKt.getFullName(clazz));
        sb.append(":");
        // A null qualifier, or a qualifier whose value is null, contributes an empty middle
        // segment, so the two colons are always present.
        if (qualifier == null || (value = qualifier.getValue()) == null) {
            value = "";
        }
        sb.append(value);
        sb.append(":");
        // The scope qualifier is appended through its toString, not through getValue.
        sb.append(scopeQualifier);
        return sb.toString();
    }

    /** Type "1" opens a web page, "2" launches an app or its market page, "3" opens a quick app. */
    public static void handleAdClick(Context context, String type, String target) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(context, "context");
        // Any type other than the three cases does nothing. A null type throws
        // NullPointerException from the string switch.
        switch (type) {
            case "1": {
                Intent intent = new Intent(context, AdWebViewActivity.class);
                intent.putExtra("url", target);
                // Flag 268435456 starts it as a new task when context is not an Activity.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
            }
            case "2": {
                // The shared instance is created lazily on first use here.
                if (MarketUtils.instance == null) {
                    MarketUtils.instance = new MarketUtils(21);
                }
                try {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(target);
                    if (launchIntent != null) {
                        // Unlike types 1 and 3, a direct launch always adds
                        // FLAG_ACTIVITY_NEW_TASK, whatever kind of context is passed.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                        break;
                    }
                    // The brand is upper-cased before the store lookup. An empty brand only logs
                    // and shows a toast, and no store is opened.
                    String brand = Build.BRAND.toUpperCase();
                    if (TextUtils.isEmpty(brand)) {
                        Log.e("MarketUtils", "\u6ca1\u6709\u8bfb\u53d6\u5230\u624b\u673a\u5382\u5546~~");
                        Toast.makeText(context,
                                "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u8fdb\u5165\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d\u5e94\u7528",
                                Toast.LENGTH_SHORT).show();
                        break;
                    }
                    String marketPackage = MarketUtils.getMarketPackage(brand);
                    // An empty store package tries two fallback store packages in order. If
                    // neither is installed, control falls through and openMarket is still called
                    // with the empty package.
                    if ("".equals(marketPackage)) {
                        if (MarketUtils.isPackageInstalled(context, "com.baidu.appsearch")) {
                            MarketUtils.openMarket(context, target, "com.baidu.appsearch");
                            break;
                        }
                        if (MarketUtils.isPackageInstalled(context, "com.tencent.android.qqdownloader")) {
                            MarketUtils.openMarket(context, target, "com.tencent.android.qqdownloader");
                            break;
                        }
                    }
                    MarketUtils.openMarket(context, target, marketPackage);
                } catch (ActivityNotFoundException e) {
                    Log.e("MarketUtils", "\u8981\u8df3\u8f6c\u7684\u5e94\u7528\u5e02\u573a\u4e0d\u5b58\u5728!");
                    Toast.makeText(context,
                            "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u8fdb\u5165\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d\u5e94\u7528",
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("MarketUtils", "\u5176\u4ed6\u9519\u8bef\uff1a" + e.getMessage());
                    Toast.makeText(context,
                            "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u8fdb\u5165\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d\u5e94\u7528",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case "3": {
                String uri = "hap://app/".concat(target);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(uri));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Without an app that opens quick apps the click is only logged.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AppHelper", "no app opens " + uri);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Turns a flow into a ChannelFlowOperatorImpl whose capacity starts at the default minus one.
     * A ChannelFlow that has an upstream unwraps to that upstream and keeps its context and
     * overflow strategy.
     */
    public static final ChannelFlowOperatorImpl configureSharing(Flow flow) {
        // The default capacity is one less than Channel.CHANNEL_DEFAULT_CAPACITY, floored at 0. For
        // example, a DEFAULT of 64 gives 63.
        int defaultCapacity = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
        if (1 >= defaultCapacity) {
            defaultCapacity = 1;
        }
        int capacity = defaultCapacity - 1;
        if (flow instanceof ChannelFlow) {
            ChannelFlow channelFlow = (ChannelFlow) flow;
            Flow upstream = channelFlow.dropChannelOperators();
            if (upstream != null) {
                BufferOverflow overflow = channelFlow.onBufferOverflow;
                int requested = channelFlow.capacity;
                // For example, a requested capacity of 5 gives 5, and -1 is kept as is. With -2 or
                // -3, SUSPEND keeps the default-derived capacity and any other strategy gives 0,
                // while a request of 0 always gives 0.
                if (requested != -3 && requested != -2 && requested != 0) {
                    capacity = requested;
                } else if (overflow != BufferOverflow.SUSPEND || requested == 0) {
                    capacity = 0;
                }
                return new ChannelFlowOperatorImpl(upstream, channelFlow.context, capacity, overflow);
            }
        }
        // Other flows, and a ChannelFlow without upstream, are wrapped as they are with an empty
        // context and SUSPEND.
        return new ChannelFlowOperatorImpl(flow, EmptyCoroutineContext.INSTANCE, capacity, BufferOverflow.SUSPEND);
    }

    public EncodeAdapter createPaddedWriter() {
        return new EncodeAdapter(this, 1);
    }

    public EncodeAdapter createRawWriter() {
        return new EncodeAdapter(this, 0);
    }

    /**
     * decodeString calls this with a count of 4 and treats a MediaException from it as the end of
     * input.
     */
    public abstract void decodeBlock(PushbackInputStream pushbackInputStream, ByteArrayOutputStream byteArrayOutputStream, int i) throws IOException;

    // Decodes lines of up to 72 characters in 4-character atoms until the input runs out.
    public byte[] decodeString(String str) throws IOException {
        byte[] bytes = new byte[str.length()];
        // This deprecated getBytes overload copies only the low eight bits of each char.
        str.getBytes(0, str.length(), bytes, 0);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PushbackInputStream pushbackInputStream = new PushbackInputStream(byteArrayInputStream);
        while (true) {
            int i = 0;
            while (true) {
                int i2 = i + 4;
                try {
                    // Starting from 0 in steps of 4, a line makes 17 calls through this branch and
                    // one more when i2 reaches 72, so 18 atoms of 4 characters each.
                    if (i2 < 72) {
                        decodeBlock(pushbackInputStream, byteArrayOutputStream, 4);
                        i = i2;
                    } else if (i2 == 72) {
                        decodeBlock(pushbackInputStream, byteArrayOutputStream, 4);
                        break;
                    } else {
                        decodeBlock(pushbackInputStream, byteArrayOutputStream, 72 - i);
                        break;
                    }
                } catch (MediaException e) {
                    // This is the only normal exit. It returns everything decoded so far, while
                    // any other IOException from decodeBlock propagates.
                    return byteArrayOutputStream.toByteArray();
                }
            }
        }
    }

    public abstract void writeTo(EncodeSink sink, Object obj) throws IOException;

    /**
     * Every style branch passes false, so it only reverts to the light-bar icon setting chosen by
     * barStyle.
     */
    public static void applySavedStatusBar(Activity activity) {
        if (activity == null || barStyle == 1) {
            return;
        }
        int style = barStyle;
        if (style == 2) {
            setMiuiDarkIcon(activity.getWindow(), false);
        } else if (style == 3) {
            setMeizuDarkIcon(activity.getWindow(), false);
        } else if (style == 4) {
            setLightStatusBar(activity.getWindow(), false);
        }
    }

    /**
     * Runs block right away with receiver and scope and completes scope with the result. It
     * returns COROUTINE_SUSPENDED when the block suspends or when children are still running.
     */
    public static final Object invokeUndispatched(ScopeCoroutine scope, ScopeCoroutine receiver, Function2 block) {
        Object state;
        Object result;
        try {
            KoinViewUtils.beforeCheckcastToFunctionOfArity(2, block);
            result = block.invoke(receiver, scope);
        } catch (Throwable th) {
            // A throwing block is turned into an exceptional completion state, so completion
            // follows the same path as a normal result.
            result = new CompletedExceptionally(th, false);
        }
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != obj && (state = scope.makeCompletingOnce$kotlinx_coroutines_core(result)) != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            if (state instanceof CompletedExceptionally) {
                // The final exceptional state is rethrown unchecked; the throw keyword here only
                // satisfies the compiler.
                throw sneakyThrow(((CompletedExceptionally) state).cause);
            }
            // A successful state is unboxed before it reaches the caller.
            return JobSupportKt.unboxState(state);
        }
        return obj;
    }

    /**
     * Extends content under the status bar and any display cutout and makes the bar transparent.
     * The caller must pass a non-null activity.
     */
    public static void enableImmersiveMode(Activity activity) {
        Window window = activity.getWindow();
        QMUINotchHelper.isNotchOfficialSupport();
        if (Build.VERSION.SDK_INT >= 28) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                if (ViewCompat.isAttachedToWindow(decorView)) {
                    // Short-edges cutout mode is applied only when the attached decor view reports
                    // a cutout.
                    if (decorView.getRootWindowInsets() != null && decorView.getRootWindowInsets().getDisplayCutout() != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        androidx.core.view.accessibility.DisplayCutoutHelper.useShortEdges(attributes);
                        window.setAttributes(attributes);
                    }
                } else {
                    // A detached decor view has no root insets yet, so the cutout handling is
                    // handed to a listener that fires on attach.
                    decorView.addOnAttachStateChangeListener(new CutoutAttachListener(window, 1));
                }
            }
        }
        // These layout flags let content draw behind the status bar while keeping stable insets.
        // They are OR-ed in so existing bits survive.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor has an effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucent status cleared. The color 0 is fully transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
