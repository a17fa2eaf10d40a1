package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.createViewModelLazy

class BankIdFragment3 : GeneratedComponentFragment(), Screen {

    override val screen: Route3 = Destination.ClinicFormListing.INSTANCE

    // View model scoped to this fragment; the store owner is resolved lazily
    private val viewModel: ClinicListingFormViewModel by run {
        // Resolved on first use and shared by the store, extras and factory lambdas.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerLambda(OwnerProviderLambda(this)))
        createViewModelLazy(
            ClinicListingFormViewModel::class,
            ViewModelStoreLambda(owner),
            CreationExtrasLambda(owner),
            DefaultViewModelFactoryLambda(this, owner),
        )
    }

    /**
     * Injected on attach (GeneratedComponentFragment), before onCreate uses it.
     */
    lateinit var bankIdIntentLauncher: BankIdLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered while the fragment is created, after the base injected the launcher, so that
        // both the result and the error dialog reach the view model through handleAction.
        bankIdIntentLauncher.register(
            fragment = this,
            onSuccess = { result ->
                viewModel.handleAction(ListingAction.VerifyAction(result.resultCode))
            },
            onError = { dialogData ->
                viewModel.handleAction(ListingAction.ErrorAction(dialogData))
            },
        )
    }

    override fun showTabBar(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        // The view is built with Compose, and its content is tied to this fragment.
        ComposeWidget {
            ContentLambda11(this@BankIdFragment3).invoke(currentComposer, 0)
        }
    }
}
