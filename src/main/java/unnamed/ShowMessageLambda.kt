/*
 * Callable that ignores its input and asks the host to show a snackbar with the offer route.
 */
package unnamed

internal class ShowMessageLambda(
    private val host: ListHost
) : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") input: String) {
        host.showSnackbar(Routes.EnlistRoute.Offer.route)
    }
}
