package com.bumptech.glide;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.Toast;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin intrinsics and small app helpers. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A non-null parameter check naming the parameter. */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** A non-null check of an expression's value. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** The text with every span set over its whole length. */
    public static CharSequence spanWhole(CharSequence text, Object[] spans) {
        SpannableString spannable = new SpannableString(text);
        for (Object span : spans) {
            // Each span runs from 0 to the full length; setting the same span object twice moves
            // it rather than adding a second copy.
            spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** A short toast. */
    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The same toast, in the form that carries the defaulted arguments. */
    public static void showToast(Context context, CharSequence text, long delay, int defaults) {
        // delay and defaults are ignored; the toast is always short and shown at once.
        showToast(context, text);
    }

    /** A theme attribute's dimension. */
    public static int getAttrDimen(int attr, Context context) {
        return QMUIResHelper.getAttrDimen(context, attr);
    }

    /** A flag as the report API takes it. */
    public static String toFlag(boolean value) {
        // true gives "1", false gives "0".
        return value ? "1" : "0";
    }

    /** A read-only copy of the list. */
    public static <T> List<T> unmodifiableCopy(List<T> list) {
        // A copy is made first, so later changes to the source list don't show through.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** The image type of the stream, as the first parser that knows it says. */
    public static ImageHeaderParser.ImageType getImageType(ArrayPool pool, InputStream stream, List<ImageHeaderParser> parsers)
            throws IOException {
        // The arguments are passed in the callee's order, which differs from this method's order.
        return ImageHeaderParserUtils.getType(parsers, stream, pool);
    }
}
