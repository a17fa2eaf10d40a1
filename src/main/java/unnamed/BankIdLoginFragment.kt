/*
 * A fragment that shows the portal in a web view and turns each page the client recognizes into a
 * view model action: list the user, authenticate, mark authorized or sign. Start-up data comes as
 * a parcelable under "EXTRA_PARAMETERS" in the arguments. The page callbacks reach the view model
 * through runWebAction on the UI thread. Back press and the logout page both clear every WebView
 * cookie first, then navigate to the origin or pass the result to WebViewDestroyAction.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.OnBackPressedCallback as BackCallback
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import unnamed.AutomatedListingViewModel.Action as ListingAction
import se.elnefen.clinic.service.models.Listing1177PostData
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.clinic.service.models.SignType

class BankIdLoginFragment : HiltFragmentBase4() {
    @Inject lateinit var navigator: AppNavigator2
    @Inject lateinit var bankIdIntentLauncher: BankIdLauncher
    @Inject lateinit var analytics: ErrorHandler

    private val uiDispatcher = Destination.AutomatedListing.INSTANCE
    val viewModel by viewModels<AutomatedListingViewModel>()
    /**
     * Read lazily and cached on first use; requireNotNull throws IllegalArgumentException if the
     * arguments lack the entry, so it must not be read before arguments are set.
     */
    val parameters by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), "EXTRA_PARAMETERS", Parameters::class.java))
    }
    /**
     * Each callback reads parameters only when its page fires; the unauthorized callback prepends
     * the portal's origin to the relative url it receives.
     */
    val webActions = AuthWebViewClient(
        onListUser = { webView -> runWebAction(ListingAction.ListUser(webView, listingData = parameters.listingData))},
        onUnauthorized = { webView, url -> runWebAction(ListingAction.Authenticate(webView, "https://e-tjanster.1177.se" + url))},
        onAuthorized = { webView -> runWebAction(ListingAction.Authorized(webView)) },
        onSign = { webView -> runWebAction(ListingAction.Sign(webView, parameters.clinicId)) },
        onLogout = { webView ->
            clearCookies(WebViewDestroyAction(webView)::invoke)
        },
        onUnknownPage = { url -> Logger.log("No action for url: $url") }
    )

    /**
     * runOnUiThread runs the runnable at once when already on the UI thread, otherwise posts it;
     * requireActivity throws if the fragment is detached.
     */
    fun runWebAction(code: ListingAction) {
        requireActivity().runOnUiThread(ActionRunnable(this, 0, code))
    }

    /**
     * Parcelize generates the Parcelable code, so every field type must itself be parcelable or
     * supported by Parcelize.
     */
    @Parcelize data class Parameters(
        val clinicName: String,
        val clinicId: String,
        val origin: ListingOrigin,
        val listingData: Listing1177PostData,
        val patientId: String,
        val patientType: PatientType,
        val numberIgnoredProfiles: Int
    ) : Parcelable

    override val screen: Route3 get() = uiDispatcher
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers in onAttach, before the fragment is created; success does nothing, while
        // failure reports the clinic id through analytics.queryError.
        bankIdIntentLauncher.register(this,
            onSuccess = { },
            onError = {
                val method = SignType.BankId
                analytics.queryError(parameters.clinicId)
            })
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = createComposeView(this) {
        ComposeWidget { BankIdContent(this@BankIdLoginFragment) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed with the view; being enabled, it
        // consumes back, and navigation waits for cookie removal to finish.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : BackCallback(true) {
            override fun handleOnBackPressed() = clearCookies { navigator.navigateFromOrigin(parameters.origin) }
        })
        // The view model's events (BankID start, listing done or failed) are handled while STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts a fresh one on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { AutomatedListingCollector(this@BankIdLoginFragment).collect() }
        }
    }

    fun clearCookies(function: (Boolean) -> Unit) {
        val cookieManager = CookieManager.getInstance()
        // Removal is asynchronous; the callback receives true only if any cookies were actually
        // removed.
        cookieManager.removeAllCookies { function(it) }
    }
}

/**
 * BankIdLoginFragment's screen: the portal's web view, built by WebViewFactory and driven by the
 * fragment's AutomatedListingViewModel. Back clears the portal's cookies before it navigates.
 */
@Composable
fun BankIdContent(fragment: BankIdLoginFragment) = WebViewScreen(
    onBackPressed = { LaunchAction(fragment).invoke() },
    webViewContainer = WebViewFactory(fragment),
    viewModel = fragment.viewModel,
)

/**
 * Runs once the portal's cookies are cleared (whatever the removal result): the fragment navigates
 * back to where the listing started.
 */
class AppTask(private val host: BankIdLoginFragment) : (Boolean) -> Unit {
    override fun invoke(removed: Boolean) {
        // Reading parameters here throws if the fragment's arguments lack the expected entry.
        host.navigator.navigateFromOrigin(host.parameters.origin)
    }
}
