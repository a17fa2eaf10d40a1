package unnamed

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.collections.immutable.toImmutableList
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

/**
 * The enlist graph's offer: leaving it declines the offer, changing the clinic opens the clinic
 * selection, no clinics in the patient's region open the no-clinic route, signing opens the profile selection for the offer's patients, adding children the
 * add-child route; reading more and leaving the flow go out through the app navigator.
 */
fun OfferNavigationDestination(
    origin: ListingOfferOrigin,
    dependency: LogSink,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ListingOfferScreen(
        origin = origin,
        onOfferAccepted = { _, patients, _ -> navController.navigate(EnlistRoute.ProfileSelection.route + "/" + patients.joinToString(",")) },
        onCloseListing = { navController.navigate(EnlistRoute.Declined.route) },
        onChangeClinic = ShowErrorAction(navController)::invoke,
        onNoClinicsInRegion = ResetCacheAction(navController)::invoke,
        onReadMoreClicked = { url -> dependency.logError(url) },
        navigateToAddChildren = { navController.navigate(EnlistRoute.AddChild.route) },
    )
}

/**
 * The enlist graph's clinic detail for the route's clinic id: enlisting goes on to that clinic's
 * terms, calling dials through launchIntent.
 */
fun ClinicDetailDestination(
    navController: NavHostController,
    launchIntent: ManagedActivityResultLauncher<Intent, Unit>,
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

/**
 * The enlist graph's profile selection, with the route's comma-joined patients preselected (none on
 * the bare route): enlisting the chosen patients starts their listing at the clinic, adding a child
 * opens the add-child route.
 */
fun ProfileSelectionDestination(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    ProfileSelectionScreen(
        preselection = entry.arguments?.getString(EnlistRoute.ProfileSelection.patientIdsKey).orEmpty()
            .split(",").filter { it.isNotEmpty() }.toImmutableList(),
        onBackPressed = { navController.popBackStack() },
        onEnlistPatients = { clinicId, patients -> navController.navigate(EnlistRoute.StartListing.buildPath(clinicId, patients)) },
        onAddChildProfile = { navController.navigate(EnlistRoute.AddChild.route) },
    )
}

/**
 * The enlist graph's add-child screen: back and done both return to the screen that opened it.
 */
fun AddChildDestination(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AddChildrenScreen(
        onBackPressed = { navController.popBackStack() },
        onDoneClicked = { navController.popBackStack() },
    )
}

/**
 * The enlist graph's no-clinic screen: seeking digital care opens the care categories, a clinic
 * picked on its map opens that clinic's detail in the graph.
 */
fun NoClinicAvailableContent(
    dependency: LogSink,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    UnlistedNoClinicScreen(
        onNavigateSeekDigitalCare = { dependency.flush() },
        onNavigateShowClinic = { clinicId -> navController.navigate("${EnlistRoute.ClinicDetail.route}/$clinicId") },
    )
}
