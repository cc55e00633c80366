package ad.bootstrap

/** The callbacks a caller leaves out: they do nothing. */
enum class NoOpCallbacks : () -> Unit {
    NO_OP_FINISH, NO_OP_SHOW, NO_OP_DONE, NO_OP_SHOW_LISTENER;

    /**
     * All four constants do nothing; only their identity differs.
     */
    override fun invoke() {}
}
