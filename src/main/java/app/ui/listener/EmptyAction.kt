/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package app.ui.listener

internal object EmptyAction : () -> Unit { override fun invoke() {} }
