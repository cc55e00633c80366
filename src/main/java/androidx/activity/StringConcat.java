/*
 * Static helpers that build strings. The appendToString forms add to the caller's StringBuilder
 * and return its whole contents, so any earlier text stays in the result.
 */
package androidx.activity;

/** String building helpers. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String appendToString(StringBuilder builder, String text, char last) {
        // This changes the caller's builder. For example, a builder holding "a" with "b" and ';'
        // returns "ab;" and the builder now holds "ab;" as well.
        return builder.append(text).append(last).toString();
    }

    public static String appendToString(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }

    public static String appendToString(StringBuilder builder, String text, String tail) {
        return builder.append(text).append(tail).toString();
    }

    public static String concat(String prefix, int value) {
        // For example, "page" and 2 give "page2".
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
