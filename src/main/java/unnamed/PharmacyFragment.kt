package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import javax.inject.Inject
import se.elnefen.app.R
import se.elnefen.app.databinding.FragmentPharmacyBinding

internal class PharmacyFragment : HiltFragment3(), KronansWebViewClient.Listener {
  @Inject lateinit var configuration: PharmacyConfiguration

  @Inject lateinit var kronansWebViewClient: KronansWebViewClient

  @Inject lateinit var commonWebViewSettings: WebViewConfigurator

  override val screen: Route3 get() = Destination.Prescriptions.INSTANCE

  val binding: FragmentPharmacyBinding by viewBinding(FragmentPharmacyBinding::bind)

  var geolocationOrigin: String? = null

  var geolocationCallback: GeolocationPermissions.Callback? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // onDestroyView clears the listener before the view and its binding go away; onViewCreated
    // sets it again for each new view.
    kronansWebViewClient.listener = this
    kronansWebViewClient.attachFragment(this)
  }

  override fun onDestroyView() {
    // Halts any page load in progress before the binding is released.
    binding.webView.stopLoading()
    kronansWebViewClient.listener = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    kronansWebViewClient.listener = this
    val webView = binding.webView

    with(webView) {
      commonWebViewSettings.configure(
        webView = this,
        webClient = kronansWebViewClient,
        webChrome = GeolocationWebChromeClient(this@PharmacyFragment),
      )
      // Cache and history are wiped on every view creation, so the configured URL loads fresh each
      // time.
      clearCache(true)
      clearHistory()
      loadUrl(configuration.urls.url)
    }

    val pharmacyBinding = binding
    // Pull-to-refresh reloads whatever page the WebView currently shows.
    pharmacyBinding.swipeRefreshLayout.setOnRefreshListener { pharmacyBinding.webView.reload() }

    // requireArguments throws if no arguments were given. With the flag set, the logo is hidden
    // and the toolbar gets a back icon that pops the fragment back stack the navigator added it to.
    if (requireArguments().getBoolean(SHOW_BACK_BUTTON)) {
      binding.pharmacyLogo.isGone = true
      with(binding.toolbar) {
        navigationIcon =
          AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back_blue)
        title = getString(R.string.common_vaccinations_pharmacy_preview)
        setNavigationOnClickListener { parentFragmentManager.popBackStack() }
      }
    }
  }

  override fun hideRefreshing() {
    binding.swipeRefreshLayout.isRefreshing = false
  }

  /**
   * Registered in a property initializer, so it runs during construction, before the fragment
   * starts, as the Activity Result API requires.
   */
  val permissionsLauncher: ActivityResultLauncher<Array<String>> =
    registerForActivityResult(
      ActivityResultContracts.RequestMultiplePermissions(),
      PermissionAndLinkCallback(3, this),
    )

  companion object {
    const val SHOW_BACK_BUTTON: String = "show_back_button"
  }
}

/**
 * The answer to the location permission request that a web page's geolocation prompt started
 * (GeolocationWebChromeClient): the pending prompt is allowed when any location permission was
 * granted, and the choice is not retained.
 */
internal class PermissionAndLinkCallback(
  private val requestId: Int,
  private val fragment: PharmacyFragment,
) : ActivityResultCallback<Map<String, Boolean>> {
  override fun onActivityResult(result: Map<String, Boolean>) {
    fragment.geolocationCallback?.invoke(fragment.geolocationOrigin ?: "", result.values.any { it }, false)
  }
}

/**
 * The fragment component's side for PharmacyFragment: HiltFragment3 casts its generated component
 * to this to fill the @Inject fields once, on attach.
 */
internal interface PharmacyFragmentInjector {
  fun injectPharmacyFragment(fragment: PharmacyFragment)
}
