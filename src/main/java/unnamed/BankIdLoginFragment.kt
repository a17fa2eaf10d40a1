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
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.AutomatedListingViewModel.ListingAction
import se.elnefen.clinic.service.models.Listing1177PostData
import se.elnefen.clinic.service.models.PatientType

class BankIdLoginFragment : HiltFragmentBase4() {
    @Inject lateinit var navigator: AppNavigator2
    @Inject lateinit var bankIdIntentLauncher: BankIdLauncher
    @Inject lateinit var analytics: ErrorHandler

    private val uiDispatcher = Destination.AutomatedListing.INSTANCE
    val viewModel by viewModels<AutomatedListingViewModel>()
    private val parameters by lazy {
        // Throws if the arguments lack "EXTRA_PARAMETERS". Being lazy, it is first read only when
        // one of its users runs.
        requireNotNull(BundleCompat.getParcelable(requireArguments(), "EXTRA_PARAMETERS", Parameters::class.java))
    }
    /**
     * The url from onSelectAuthentication is taken as a path and joined to the fixed host, so it
     * must start with a slash.
     */
    val webActions = AuthWebViewClient(
        onAuthentication = { webView -> runWebAction(ListingAction.ListUser(webView, parameters.listingData))},
        onSelectAuthentication = { webView, url -> runWebAction(ListingAction.Authentication(webView, "https://e-tjanster.1177.se" + url))},
        onSelectBankId = { webView -> runWebAction(ListingAction.Authorized(webView)) },
        onSelectBankIdHereDevice = { webView -> runWebAction(ListingAction.Sign(webView, parameters.clinicId)) },
        onCompleteListing = { webView ->
            clearCookies(WebViewCookieCallback(webView))
        },
        onNoAction = { url -> Logger.log("No action for url: $url") }
    )

    private fun runWebAction(code: ListingAction) {
        // The WebView may only be driven from the UI thread. runOnUiThread runs the action at once
        // when already on it and posts it otherwise, so every step of the flow goes through here.
        requireActivity().runOnUiThread(ActionRunnable(this, 0, code))
    }

    @Parcelize data class Parameters(
        val clinicName: String,
        val clinicId: String,
        val origin: ListingOrigin,
        val listingData: Listing1177PostData,
        val patientId: String,
        val patientType: PatientType,
        val numberIgnoredProfiles: Int
    ) : Parcelable

    override fun getEventHandler() = uiDispatcher
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bankIdIntentLauncher.register(this,
            onResponse = { },
            onCancel = {
                val method = LoginMethod.BankId
                analytics.trackBankIdCancel(parameters.clinicId)
            })
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = createComposeView(this) {
        ComposeWidget { BankIdContent(this@BankIdLoginFragment) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so it is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : BackCallback(true) {
            // Back waits for the asynchronous cookie removal to finish and only then navigates, so
            // the next screen never sees the old session. The removal result is ignored.
            override fun handleOnBackPressed() = clearCookies { navigator.navigateFromOrigin(parameters.origin) }
        })
    }

    private fun clearCookies(function: (Boolean) -> Unit) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies { function(it) }
    }
}
