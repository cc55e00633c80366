package net.jalvovia

/** Identity transform used as the default for the API-call helpers. */
internal object IdentityFunction {
    /**
     * Returns its argument unchanged, so callers can cast it to any (T) -> T.
     */
    val instance: (Any?) -> Any? = { it }
}
