/*
 * Reports whether text is blank by delegating to Kotlin's standard-library StringsKt.isBlank.
 */
package strings;

import kotlin.text.StringsKt;

/** Text checks. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
