package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.EntryPoints

/**
 * The enlist flow screen that AppNavigator2.openListingOffer opens with EnlistFragmentParameters
 * under "parameters": it hosts the enlist navigation graph (NavHostContent), started at the
 * parameters' route, for their origin.
 */
class ListingOfferFragment : InjectedFragment() {

    override val screen: Route3 = Destination.Enlist.INSTANCE

    /**
     * The activity's navigator, looked up as the listing screens look it up.
     */
    private val navigator: AppNavigator2 by lazy {
        EntryPoints.get(requireActivity(), NavigatorEntryPoint::class.java).navigator() as AppNavigator2
    }

    private val parameters: EnlistFragmentParameters by lazy {
        requireNotNull(requireArguments().getParcelable<EnlistFragmentParameters>("parameters"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            ComposeWidget {
                val navController = rememberNavController()
                val launcher = rememberLauncherForActivityResult(IntentResultContract()) { }
                // The BankID signing destination's inputs; that destination isn't in the graph yet.
                val bankIdResults = remember { EventChannel<Boolean>() }
                NavHost(
                    navController = navController,
                    startDestination = parameters.startDestination.route,
                    builder = @Suppress("UNCHECKED_CAST") (NavHostContent(
                        parameters.origin,
                        NavigatorAdapter(navigator),
                        navController,
                        launcher,
                        bankIdResults.flow,
                        { },
                    ) as NavGraphBuilder.() -> Unit),
                )
            }
        }
}
