/*
 * An empty callback; ImageTopAppBar uses it as the onFirstAction default.
 */
package unnamed

object NoOpOnAction : () -> Unit {
    override fun invoke() {}
}
