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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class ListingFormFragment : BaseHiltFragment2() {
    @Inject
    lateinit var stateHolder: StateHolder

    @Inject
    lateinit var commonWebViewSettings: CommonWebViewSettings

    @Inject
    lateinit var dataSource: DataSource

    private val binding by viewBinding(ListingFormFragmentBinding::bind)

    override val screen: Route3 = Destination.ListingForm.INSTANCE

    private val viewModel by viewModels<ListingFormViewModel>()

    private var webBridge: WebBridge? = null

    private lateinit var origin: ListingOrigin

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments are read here because the bridge needs them before the view exists. A missing
        // "origin" or "clinic" throws right away.
        origin = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "origin", ListingOrigin::class.java),
        )
        val clinicId = requireArguments().getString("clinic")!!
        val numberOfPeopleToList = requireArguments().getInt("numberOfPeopleToList")
        // A new bridge is made on each attach and dropped in onDetach, so it never holds a
        // detached fragment.
        webBridge = WebBridge(
            host = this,
            clinicId = clinicId,
            numberOfPeopleToList = numberOfPeopleToList,
            context = requireActivity(),
        ).also { it.attach(this) }
    }

    override fun onDetach() {
        super.onDetach()
        webBridge = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back first steps through the page's own history. Only when none is left does the view
        // model handle it.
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
        val formUrl = requireArguments().getString("url")!!
        binding.webView.run {
            // onAttach always runs before onViewCreated, so webBridge has been set by this point.
            commonWebViewSettings.forJavascript(this, webBridge!!)
            loadUrl(formUrl)
        }
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collects only while STARTED. distinctUntilChanged keeps a repeated true from
            // navigating twice.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState
                    .map { it.shouldNavigateBack }
                    .distinctUntilChanged()
                    .collectLatest { shouldNavigateBack ->
                        if (shouldNavigateBack) {
                            // The view model learns of the navigation before the screen leaves.
                            viewModel.handleAction(NavigateBack)
                            // NewListing and Notification return to the signing screen, rebuilt
                            // from its own argument payload. If that fragment or payload is
                            // absent, nothing happens.
                            when (origin) {
                                ListingOrigin.NewListing, ListingOrigin.Notification -> {
                                    stateHolder.currentFragment(ListingBankIdSigning::class)
                                        ?.requireArguments()
                                        ?.get<ListingBankIdSigning.Companion.ArgumentPayload>(
                                            ListingBankIdSigning.Companion.DefaultArgumentKey,
                                        )
                                        ?.let {
                                            stateHolder.navigateTo(
                                                AppDestination.ListingBankIdSigning(
                                                    userEmail = it.userEmail,
                                                    userPhone = it.userPhone,
                                                    userBirthDate = it.userBirthDate,
                                                    bankIdRequestId = it.bankIdRequestId,
                                                    cmsListing = it.cmsListing,
                                                ),
                                            )
                                        }
                                }

                                else -> stateHolder.navigateBack(
                                    backResult = Unit,
                                )
                            }
                        }
                    }
            }
        }
    }

    companion object
}
