package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class ProfileRouteContent(
    val enabledState: FlowSource<Boolean>,
    val onSelected: (String) -> Unit,
    val navigation: ToastHost,
    val dependencies: LogSink,
): ComposeLambda {
    @Composable
    override fun apply(entry: NavBackStackEntry, backstack: Backstack) {
        val urlKey = Strings.Routes.BankIdSigning.bankIdSignUrlKey
        val sessionKey = Strings.Routes.BankIdSigning.bankIdSessionKey

        // The url argument is percent-decoded; the session id is passed on as given.
        val url = Uri.decode(
            backstack.argument(
                urlKey
            )
        )
        val sessionId = backstack.argument(
            sessionKey
        )

        BankIdSigningContent(
            sessionId,
            enabledState,
            ToastAction(navigation),
            LogAction(0, dependencies)
        )
        // Runs each time this composes; throws when the url argument is absent, since Uri.decode
        // returns null for null.
        onSelected(url!!)
    }
}
