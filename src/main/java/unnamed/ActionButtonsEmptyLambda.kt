/*
 * A callback that does nothing, used as the default discard click handler.
 */
package unnamed

object ActionButtonsEmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
