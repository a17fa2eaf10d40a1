package unnamed

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.collections.immutable.toImmutableList

/**
 * The enlist graph's start listing for the route's clinic and comma-joined patient ids: the listing
 * started goes on by its signing method, back leaves the screen.
 */
fun NavContentBuilder(
    navController: LogSink,
    backstack: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
          val route = entry.arguments?.getString(EnlistRoute.StartListing.clinicIdKey).orEmpty()
          StartListingScreen(
              entry.arguments?.getString(EnlistRoute.StartListing.patientIdsKey).orEmpty().split(",").toImmutableList(),
              { listing -> navController.open(backstack, route, listing) },
              route,
              { backstack.popBackStack() }
          )
      }

/**
 * A started listing's next step: BankID signing in the enlist graph (its url encoded into the
 * route), the manual sign url in the web view, the automated listing with its parameters, the
 * listing form for its clinic and patients and the clinic's listening mode through the navigator.
 */
fun LogSink.open(backstack: NavHostController, clinicId: String, listing: SigningMethod?) {
    when (listing) {
        is SigningMethod.BankIdSigning ->
            backstack.navigate("${EnlistRoute.BankIdSigning.route}/${Uri.encode(listing.signUrl)}/${listing.session}")
        is SigningMethod.ManualSigning -> logError(listing.signUrl)
        is SigningMethod.AutomaticSigning -> logEvent(listing.automaticListingParameters)
        is SigningMethod.FormListing -> logBatch(listing.clinicId, listing.patientIds)
        is SigningMethod.ListeningState -> logWarning(clinicId)
        else -> Unit
    }
}
