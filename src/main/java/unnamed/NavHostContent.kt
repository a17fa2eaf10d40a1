/*
 * Function object that, when called on a navigation graph builder, registers the enlist flow's
 * composable destinations, each built from values captured at construction. The navigation
 * controller goes into every destination, while the origin, the dependency, the activity result
 * launcher, the enabled flow and the message callback go only to the destinations that use them.
 * Every call registers the full set again with new destination instances and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import android.content.Intent
import androidx.navigation.NavHostController
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.navigation.NavGraphBuilder
import kotlinx.coroutines.flow.Flow
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

/**
 * Arity 1 matches the single graph-builder receiver that invoke takes.
 */
class NavHostContent(
    origin: ListingOfferOrigin,
    dependency: NavigatorAdapter,
    viewModel: NavHostController,
    launchIntent: ManagedActivityResultLauncher<Intent, Unit>,
    isEnabled: EventFlow<Boolean>,
    onMessage: Function1<String, Unit>
) : Lambda<Any>(1), Function1<Any?, Any> {
    private val origin: ListingOfferOrigin = origin
    /**
     * The adapter is kept under the LogSink type and handed to the Offer, Declined,
     * NoClinicAvailable, StartListing and BankIdSigning destinations.
     */
    private val dependency: LogSink = dependency
    private val viewModel: NavHostController = viewModel
    private val launchIntent: ManagedActivityResultLauncher<Intent, Unit> = launchIntent
    /**
     * Kept as a plain Flow and handed, together with onMessage, only to the BankIdSigning
     * destination.
     */
    private val isEnabled: Flow<Boolean> = isEnabled
    private val onMessage: Function1<String, Unit> = onMessage

    override fun invoke(receiver: Any?): Any {
        // Throws ClassCastException if the receiver is not a NavGraphBuilder.
        val navHost = receiver as NavGraphBuilder

        // Each composableLambdaInstance gets an integer different from every other destination's. Keep it
        // distinct when adding one.
        NavGraphHelper.composable(navHost, EnlistRoute.Offer.route, composableLambdaInstance(1679497601, true, OfferNavigationDestination(origin, dependency, viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.Declined.route, composableLambdaInstance(255768490, true, DeclineOfferDestination(dependency, viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.NoClinicAvailable.route, composableLambdaInstance(1594260745, true, NoClinicAvailableContent(dependency, viewModel)))
        // From here on several destinations register under their pattern rather than their route;
        // the string passed is what navigation must match to reach them.
        NavGraphHelper.composable(navHost, EnlistRoute.Terms.pattern, composableLambdaInstance(-1362214296, true, NavHostRouteContent(viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.ProfileSelection.route, composableLambdaInstance(-23722041, true, ProfileSelectionDestination(viewModel)))
        // ProfileSelection is registered under both its route and its pattern.
        NavGraphHelper.composable(navHost, EnlistRoute.ProfileSelection.pattern, composableLambdaInstance(1314770214, true, ProfileSelectionDestination(viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.ClinicDetail.pattern, composableLambdaInstance(-1641704827, true, ClinicDetailDestination(viewModel, launchIntent)))
        NavGraphHelper.composable(navHost, EnlistRoute.ClinicSelection.route, composableLambdaInstance(-303212572, true, clinicSelectionDestination(viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.StartListing.pattern, composableLambdaInstance(1035279683, true, NavContentBuilder(dependency, viewModel)))
        NavGraphHelper.composable(navHost, EnlistRoute.BankIdSigning.pattern, composableLambdaInstance(-1921195358, true, ProfileRouteContent(isEnabled, onMessage, viewModel, dependency)))
        NavGraphHelper.composable(navHost, EnlistRoute.AddChild.route, composableLambdaInstance(992910486, true, AddChildDestination(viewModel)))
        // Unit is returned as Any to satisfy the Function1<Any?, Any> signature.
        return Unit
    }
}
