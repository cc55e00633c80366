package crypto;

import app.core.RuleType;

/** Where the request encryption applies, and what part of a request it covers. */
public final class CryptoRule {
    public boolean enabled;
    /**
     * null until set, because the constructor sets only enabled.
     */
    public RuleType type;

    public CryptoRule(boolean enabled) {
        this.enabled = enabled;
    }
}
