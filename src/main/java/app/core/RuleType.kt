package app.core

import crypto.CryptoRule

/** The part of a request a [CryptoRule] covers; invoking one marks the rule with it. */
enum class RuleType : (CryptoRule) -> Unit {
    PARAM, HEADER, BODY, SIGN, TOKEN, TIME, DEVICE, PLAIN;

    /**
     * Overwrites any type the rule had; the last one invoked wins.
     */
    override fun invoke(rule: CryptoRule) {
        rule.type = this
    }
}
