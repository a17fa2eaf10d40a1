/*
 * An empty callback; ImageTopAppBar uses it as the onNavigationClick default.
 */
package unnamed

object NoOpOnNavigation : () -> Unit {
    override fun invoke() {}
}
