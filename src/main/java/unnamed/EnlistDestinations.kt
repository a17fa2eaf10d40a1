package unnamed

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher as LauncherWrapper
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

/**
 * The enlist graph's offer: leaving it declines the offer, changing the clinic opens the clinic
 * selection; signing, reading more and leaving the flow go out through the app navigator.
 */
fun OfferNavigationDestination(
    origin: ListingOfferOrigin,
    dependency: LogSink,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ListingOfferScreen(
        origin = origin,
        onOfferAccepted = { clinicCode, patients, _ -> dependency.logBatch(clinicCode, patients) },
        onCloseListing = { navController.navigate(EnlistRoute.Declined.route) },
        onChangeClinic = { navController.navigate(EnlistRoute.ClinicSelection.route) },
        onNoClinicsInRegion = { dependency.openDefaultOrigin() },
        onReadMoreClicked = { url -> dependency.logError(url) },
        navigateToAddChildren = { },
    )
}

/**
 * The enlist graph's clinic detail for the route's clinic id: enlisting goes on to that clinic's
 * terms, calling dials through launchIntent.
 */
fun ClinicDetailDestination(
    navController: NavHostController,
    launchIntent: LauncherWrapper<Intent, Unit>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    ClinicDetailRoute(
        clinicId = entry.arguments?.getString(EnlistRoute.ClinicDetail.clinicIdKey).orEmpty(),
        onBack = { navController.popBackStack() },
        onEnlist = { clinicId -> navController.navigate("${EnlistRoute.Terms.route}/$clinicId") },
        onCallClinic = DialPhoneNumberHandler(launchIntent),
    )
}

/**
 * The enlist graph's declined offer: leaving goes back to where the listing started, the nearest
 * clinic found opens that clinic. FaqItemComposable's first kind draws the same screen once its
 * FAQ rows compile.
 */
fun DeclineOfferDestination(
    dependency: LogSink,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DeclineOfferScreen({ dependency.openDefaultOrigin() }, { dependency.logWarning(it) }, navController)
}
