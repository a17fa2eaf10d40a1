package unnamed

import android.content.Intent
import androidx.navigation.NavHostController as Host
import androidx.compose.runtime.internal.composableLambdaInstance as ComposableLambda2
import androidx.activity.compose.ManagedActivityResultLauncher as LauncherWrapper
import androidx.navigation.NavGraphBuilder as NavHostBuilder
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

class NavHostContent(
    origin: ListingOfferOrigin,
    dependency: NavigatorAdapter,
    viewModel: Host,
    launchIntent: LauncherWrapper<Intent, Unit>,
    isEnabled: EventFlow<Boolean>,
    onMessage: Function1<String, Unit>
) : LambdaBase<Any>(1), Function1<Any?, Any> {
    private val origin: ListingOfferOrigin = origin
    private val dependency: LogSink = dependency
    private val viewModel: Host = viewModel
    private val launchIntent: LauncherWrapper<Intent, Unit> = launchIntent
    private val isEnabled: Flow3<Boolean> = isEnabled
    private val onMessage: Function1<String, Unit> = onMessage

    /**
     * Registers one composable destination per enlist route on the builder passed as receiver.
     */
    override fun invoke(receiver: Any?): Any {
        // Throws ClassCastException if the receiver is not a NavHostBuilder.
        val navHost = receiver as NavHostBuilder

        // Each ComposableLambda2 gets an integer different from every other destination's. Keep it
        // distinct when adding one.
        NavGraphHelper.composable(navHost, EnlistRoute.Offer.route, ComposableLambda2(1679497601, true, OfferNavigationDestination(origin, dependency, viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.Declined.route, ComposableLambda2(255768490, true, DeclineOfferDestination(dependency, viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.NoClinicAvailable.route, ComposableLambda2(1594260745, true, NoClinicAvailableContent(dependency, viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.Terms.pattern, ComposableLambda2(-1362214296, true, NavHostRouteContent(viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.ProfileSelection.route, ComposableLambda2(-23722041, true, ProfileSelectionDestination(viewModel)))
        // ProfileSelection is registered under both its route and its pattern.
        NavGraphHelper.composable(navHost, EnlistRoute.ProfileSelection.pattern, ComposableLambda2(1314770214, true, ProfileSelectionDestination(viewModel)))
        // Only the clinic detail screen gets launchIntent.
        NavGraphHelper.composable(navHost, EnlistRoute.ClinicDetail.pattern, ComposableLambda2(-1641704827, true, ClinicDetailDestination(viewModel, launchIntent)))
        NavGraphHelper.composable(navHost, EnlistRoute.ClinicSelection.route, ComposableLambda2(-303212572, true, clinicSelectionDestination(viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.StartListing.pattern, ComposableLambda2(1035279683, true, NavContentBuilder(dependency, viewModel)))
        // Only BankIdSigning receives isEnabled and onMessage.
        NavGraphHelper.composable(navHost, EnlistRoute.BankIdSigning.pattern, ComposableLambda2(-1921195358, true, ProfileRouteContent(isEnabled, onMessage, viewModel, dependency)))
        NavGraphHelper.composable(navHost, EnlistRoute.AddChild.route, ComposableLambda2(992910486, true, AddChildDestination(viewModel)))
        // Unit is returned to satisfy the Function1<Any?, Any> signature.
        return Unit
    }
}
