package unnamed

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow

/**
 * The enlist graph's BankID signing for the route's sign url and session: the BankID results
 * verify the listing, back leaves the screen, a completed signing opens the care categories, and
 * the sign url goes to onSelected.
 */
fun ProfileRouteContent(
    enabledState: Flow<Boolean>,
    onSelected: (String) -> Unit,
    navigation: NavHostController,
    dependencies: LogSink,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val urlKey = EnlistRoute.BankIdSigning.bankIdSignUrlKey
        val sessionKey = EnlistRoute.BankIdSigning.bankIdSessionKey

        // The url argument is percent-decoded; the session id is passed on as given.
        val url = Uri.decode(
            entry.arguments?.getString(
                urlKey
            )
        )
        val sessionId = entry.arguments?.getString(
            sessionKey
        ).orEmpty()

        BankIdSigningScreen(
            sessionId,
            enabledState,
            { navigation.popBackStack() },
            { dependencies.flush() }
        )
        // Runs once for the entry's url; throws when the url argument is absent, since Uri.decode
        // returns null for null.
        LaunchedEffect(url) { onSelected(url!!) }
}
