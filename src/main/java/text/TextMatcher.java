package text;

/** Path matching of the request rules. */
public final class TextMatcher {
    private TextMatcher() {
    }

    /** Whether the request path ends with the rule's path. */
    public static boolean matches(String path, String rulePath) {
        // A plain suffix test: path /api/local/feed matches rule feed and also /feed.
        return path != null && path.endsWith(rulePath);
    }
}
