package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

/**
 * Shows the terms of use.
 */
class TermsFragment :
    HiltSupportFragment() {

    /**
     * The activity's web view settings, set by the fragment component on attach.
     */
    @JvmField
    var termsState: WebViewConfigurator? = null

    @JvmField
    val tabBarMode = UiDestination.TermsOfUse.INSTANCE

    /**
     * Whether the screen offers the accept button, as the fragment's arguments say.
     */
    var acceptButton: Boolean = false

    /**
     * The screen this fragment reports.
     */
    override val screen: Route3 get() = tabBarMode

    /**
     * Hide the bottom navigation tab.
     */
    override fun showTabBar() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        PatientTheme {
            // The fragment itself is passed in, so the composed content can read its state and
            // arguments.
            TermsContent(this@TermsFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, as when
        // newInstance is bypassed.
        acceptButton = requireArguments().getBoolean("extra_terms_accept_button")
    }

    companion object {

        /**
         * Creates the fragment with its arguments.
         */
        fun newInstance(
            hideTabBar: Boolean,
            termsUrl: String,
            acceptButton: Boolean,
            fitWebsiteWebview: Boolean
        ) = TermsFragment().apply {
            // Keys written here must match the keys read back, e.g. "extra_terms_accept_button" in
            // onViewCreated.
            arguments = bundleOf(
                "index" to R.id.nav_settings,
                "hide_tab_bar" to hideTabBar,
                "extra_terms_url" to termsUrl,
                "extra_terms_accept_button" to acceptButton,
                "fit_webpage_to_webview" to fitWebsiteWebview
            )
        }
    }
}
