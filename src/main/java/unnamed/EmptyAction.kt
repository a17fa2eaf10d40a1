/*
 * A shared callback that does nothing, for events that should be ignored, such as a dialog
 * dismissal.
 */
package unnamed

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
