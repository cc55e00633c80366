package signing;

/** The APK has no readable signing block. */
public class ApkSignatureException extends Exception {
    /**
     * A checked exception, so callers must catch or declare it.
     */
    public ApkSignatureException(String message) {
        super(message);
    }
}
