/*
 * Hosts a web form in a WebView. On attach it reads the origin, clinic id and people count from
 * its arguments and builds a ListingWebViewClient bridge. When the view is created it configures
 * the WebView with that bridge and loads the "url" argument. Back presses first step through the
 * WebView's history, and reach the view model only when no earlier page remains.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ListingFormFragment : BaseHiltFragment2() {
    @Inject
    lateinit var stateHolder: AppNavigator2

    @Inject
    lateinit var commonWebViewSettings: WebViewConfigurator

    @Inject
    lateinit var dataSource: ListingRepository

    internal val binding by viewBinding(ListingFormFragmentBinding::bind)

    override val screen: Route3 = Destination.ListingForm.INSTANCE

    internal val viewModel by viewModels<ListingFormViewModel>()

    private var webBridge: ListingWebViewClient? = null

    internal lateinit var origin: ListingOrigin

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The origin argument is mandatory: a missing value makes requireNotNull throw
        // IllegalArgumentException during attach.
        origin = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "origin", ListingOrigin::class.java),
        )
        // "clinic" must be present or the !! throws, while a missing "numberOfPeopleToList" reads
        // as 0.
        val clinicId = requireArguments().getString("clinic")!!
        val numberOfPeopleToList = requireArguments().getInt("numberOfPeopleToList")
        // The bridge is built here, before onViewCreated, because onViewCreated dereferences it
        // with !!.
        webBridge = ListingWebViewClient(
            fragment = this,
            listingId = clinicId,
            index = numberOfPeopleToList,
            activity = requireActivity(),
        ).also { it.attachFragment(this) }
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the bridge, which holds this fragment and its activity, and it is rebuilt on
        // the next onAttach.
        webBridge = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so recreated views don't stack extra back handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                viewModel.handleAction(ListingFormViewModel.Action.UserPressedNavigateBack)
            }
        }
        view.findViewById<Toolbar>(R.id.toolbar).wireAsBack(
            activity = requireActivity(),
            navigateBack = null,
        )
        // A missing "url" argument throws here before anything is loaded.
        val formUrl = requireArguments().getString("url")!!
        binding.webView.run {
            // The bridge is installed before loadUrl so the first page load already goes through
            // it.
            commonWebViewSettings.configure(this, webBridge!!)
            loadUrl(formUrl)
        }
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collects the view model's effects only while STARTED.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ObserveUiStateLambda(this@ListingFormFragment)()
            }
        }
    }

    companion object
}
