/*
 * A shared callback that does nothing; ActionLambda passes it to setCallback when select is 0.
 */
package app.functional

/** 空操作 */
object UnitLambda : Function0<Unit> {
    override fun invoke() = Unit
}
