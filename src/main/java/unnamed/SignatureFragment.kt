/*
 * Hosts the overview screen in a Compose view and ties it to the fragment lifecycle. onCreate
 * listens for the signed-listing result and passes its category to the view model. onStart and
 * onStop turn off fitsSystemWindows on the bug-sender form view and later restore it.
 * onViewCreated collects the view model's navigation events while resumed and routes each one
 * through handle, which turns it into a navigator call or a scroll of listState.
 */
package unnamed

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import java.util.Optional

internal class SignatureFragment : BaseFragment()
{
    /**
     * Nothing in this class assigns these; they must be set before onCreateView and onViewCreated
     * read them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var screenDependencies: BannerQueue
    lateinit var optionalExtension: Optional<StateRenderer>
    lateinit var screenServices: ScreenServices
    lateinit var navigator: AppNavigator2
    override val screen: Route3 = UiDestination.Overview.INSTANCE;
    val hasWindowInsets = true
    /**
     * Stays null until onStart finds the form view fitting system windows, then becomes true, and
     * nothing resets it.
     */
    private var savedFitsSystemWindows: Boolean? = null;
    val viewModel by viewModels<OverviewViewModel>();
    /**
     * Throws if the fragment is detached or its activity is not a BaseActivity.
     */
    val intentActionResolver get() = (requireActivity() as BaseActivity).intentActionResolver
    // The overview list's scroll state, shared with the screen so that either can scroll it.
    val listState = LazyListState()
    // Resolved lazily: the fragment has no activity while it is being constructed.
    val windowInsetsController by lazy {
        // If the fragment has no activity at first access, the lazy caches null for good, and
        // onStart's call then does nothing.
        activity?.window?.let {
            WindowInsetsControllerCompat(it, it.decorView);
        }
    }

    /**
     * Set in onStart and never cleared, so isReady stays true after a stop.
     */
    var alreadyStarted = false;
    override val isReady get() = alreadyStarted

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a bundle holding a ListingCategory under "category" produces an action; a missing
        // or different value is dropped.
        setFragmentResultListener("onResultSigned") { _, bundle ->
            BundleCompat.getParcelable(bundle, "category", ListingCategory::class.java)?.also { r ->
                viewModel.handleAction(DoktorOverviewViewModel.Action.OnListingWallSigned(r));
            }
        }

        // onStart sets the same colour again, so it is restored each time the fragment becomes
        // visible.
        requireActivity().window.statusBarColor = ContextCompat
            .getColor(requireContext(), R.color.statusBarColor);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    = createComposeView {
        ComposeWidget {
            DoktorOverviewScreen(screenDependencies, optionalExtension, viewModel = viewModel, mapProperties = listState)
            // The overview's terms dialog, over the overview until its terms are accepted.
            OverviewTermsDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            requireActivity().isNotificationPermissionPermanentlyDenied())
        {
            requireActivity().requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0
            );
        }
    }
    override fun onStart() {
        super.onStart();
        // Only acts when the form view currently fits system windows, and records that so onStop
        // can restore it.
        view?.rootView?.findViewById<View>(R.id.bugsender_form_id)?.takeIf {
            ViewCompat.getFitsSystemWindows(it)
        }?.let { it.fitsSystemWindows = false; savedFitsSystemWindows = true }
        requireActivity().window.statusBarColor = ContextCompat
            .getColor(requireContext(), R.color.statusBarColor);
        // Asks for dark status bar icons.
        windowInsetsController?.isAppearanceLightStatusBars = true;
        alreadyStarted = true;
    }
    override fun onStop() {
        // Runs before super.onStop. Because the saved value is never cleared, every later stop
        // sets the flag true again, even after a start that found it false.
        savedFitsSystemWindows?.also { v ->
            view?.rootView?.findViewById<View>(R.id.bugsender_form_id)?.also { rt ->
                rt.fitsSystemWindows = v
            }
        }
        super.onStop();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // Collection is cancelled whenever the view drops below RESUMED and restarts on the next
        // resume. Events are handled one at a time, since collect waits for each suspending handle
        // call to return.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events.collect { event -> event.handle(this@SignatureFragment) }
            }
        }
        // While started, the app links the activity resolved open from this, the home screen.
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { AppLinkObserver(this@SignatureFragment).observe() } }
        navigator.setActive(false);
    }
}

/**
 * The overview's navigation through the fragment's navigator, while the fragment is resumed. The
 * screen collects the same events: each event reaches one of the two, and both open the same
 * destination for it, or scroll the same list.
 */
internal suspend fun DoktorOverviewViewModel.Navigation.handle(fragment: SignatureFragment) {
    val navigator = fragment.navigator
    // NavigateToFAQ reads the feature flag each time the event is handled. Edit-booking and
    // premium edit-booking make the same call. Listing and listing-wall both open the listing
    // offer from Overview, and only the wall passes a category. The scroll case suspends until the
    // animation ends, so no later event is taken meanwhile.
    when (this) {
        is DoktorOverviewViewModel.Navigation.NavigateToChat -> navigator.showConversationOptional(conversationId, isNew)
        is DoktorOverviewViewModel.Navigation.NavigateToPremiumChat -> navigator.openConversation(conversationId, isNew)
        is DoktorOverviewViewModel.Navigation.NavigateToSubCategories -> navigator.openSubcategory(categoryId)
        is DoktorOverviewViewModel.Navigation.NavigateToUrgentCare -> navigator.openAppointmentAction(appointmentType)
        is DoktorOverviewViewModel.Navigation.NavigateToListingWall ->
            navigator.openListingOffer(ListingOrigin.Overview, category = selectedCategory)
        is DoktorOverviewViewModel.Navigation.NavigateToCategories -> navigator.openCategoryScreen()
        is DoktorOverviewViewModel.Navigation.NavigateToProfile -> navigator.openProfile()
        is DoktorOverviewViewModel.Navigation.NavigateToLatestArticle -> navigator.openUrl(latestArticleUrl, true)
        is DoktorOverviewViewModel.Navigation.NavigateToListing -> navigator.openListingOffer(ListingOrigin.Overview)
        is DoktorOverviewViewModel.Navigation.NavigateToFAQ ->
            if (FeatureFlags.get(FeatureToggles.webBasedFaq)) navigator.openSupportSite() else navigator.showTab()
        is DoktorOverviewViewModel.Navigation.NavigateToBooking -> navigator.openBookingDetails(bookingId)
        is DoktorOverviewViewModel.Navigation.NavigateToEditBooking -> navigator.openBookingConversation(bookingId, conversationId)
        is DoktorOverviewViewModel.Navigation.NavigateToPremiumEditBooking -> navigator.openBookingConversation(bookingId, conversationId)
        is DoktorOverviewViewModel.Navigation.NavigateToUrgentCareEdit -> navigator.openUrgentCareEdit(bookingId, conversationId)
        is DoktorOverviewViewModel.Navigation.NavigateToAllBookings -> navigator.openAllBookings()
        is DoktorOverviewViewModel.Navigation.NavigateToPremiumHealth -> navigator.navigate(ComposeScreenFragment2())
        is DoktorOverviewViewModel.Navigation.ScrollToOverviewItem -> fragment.listState.animateScrollToItem(scrollToOverviewItemIndex)
    }
}
