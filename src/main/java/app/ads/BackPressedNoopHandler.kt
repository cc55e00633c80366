package app.ads

// Back-press callback body that does nothing.
object BackPressedNoopHandler : Function1<androidx.activity.OnBackPressedCallback, kotlin.Unit> {
    /**
     * Returns without doing anything, so back presses reaching this callback are consumed with no
     * effect.
     */
    override fun invoke(callback: androidx.activity.OnBackPressedCallback) {}
}
