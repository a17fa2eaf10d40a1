/*
 * A shared callback that does nothing, used where a dialog's dismiss request is ignored.
 */
package unnamed

object NoOpCallback : () -> Unit {
    override fun invoke() { }
}
