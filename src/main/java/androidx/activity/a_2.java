package androidx.activity;

/** String building helpers that the release build merged into one class. */
public final class a_2 {
    private a_2() {
    }

    public static String r(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }

    public static String p(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }

    public static String s(StringBuilder builder, String text, String tail) {
        return builder.append(text).append(tail).toString();
    }

    public static String g(String prefix, int value) {
        return prefix + value;
    }

    public static String z(String first, String second) {
        return first + second;
    }

    public static String A(String first, String second, String third) {
        return first + second + third;
    }
}
