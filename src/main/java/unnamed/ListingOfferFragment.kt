package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch

/**
 * The enlist flow screen that AppNavigator2.openListingOffer opens with EnlistFragmentParameters
 * under "parameters": it hosts the enlist navigation graph (NavHostContent), started at the
 * parameters' route, for their origin; its BankID signing opens the BankID app and hands its
 * results to the graph.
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

    /**
     * The BankID signing destination's results: only a result code of 0 counts as signed, as the
     * listing's BankID signer reads it.
     */
    private val bankIdResults = EventChannel<Boolean>()

    private val bankIdLauncher = BankIdLauncher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankIdLauncher.register(
            this,
            { result -> lifecycleScope.launch { bankIdResults.send(result.resultCode == 0) } },
            { DialogLauncher.show(this, it, 0) },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            ComposeWidget {
                val navController = rememberNavController()
                val launcher = rememberLauncherForActivityResult(IntentResultContract()) { }
                NavHost(
                    navController = navController,
                    startDestination = parameters.startDestination.route,
                    builder = @Suppress("UNCHECKED_CAST") (NavHostContent(
                        parameters.origin,
                        NavigatorAdapter(navigator),
                        navController,
                        launcher,
                        bankIdResults.flow,
                        { url -> bankIdLauncher.launch(requireActivity(), url) },
                    ) as NavGraphBuilder.() -> Unit),
                )
            }
        }
}
