/*
 * An empty callback; ImageTopAppBar uses it as the onSecondAction default.
 */
package unnamed

object NoOpOnSecondaryAction : () -> Unit {
    override fun invoke() {}
}
