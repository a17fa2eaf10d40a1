/*
 * Routes the app's screens: most public methods build a fragment, put their inputs into its
 * arguments bundle under fixed keys, and pass it to the inherited replaceFragment or showTab,
 * while a few start another activity, a map intent, a web view or a bottom sheet. Back-stack
 * entries share name strings across methods, so navigateFromOrigin can pop back to
 * "category_screen_tag" or "subcategory_screen_tag", which openCategoryScreen and openSubcategory
 * set. Tab screens clear the back stack first, and the home screen pops everything before it
 * replaces. sendEmail runs asynchronously on a scope that is cancelled when the activity is
 * destroyed. Feature flags pick between newer and older screens for bookings and listing offers.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.elnefen.booking.models.AppointmentSource
import se.elnefen.carealot.CarealotCallActivity
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin
import se.elnefen.premium.exercisevideo.videodetail.ExerciseVideoActivity

/**
 * The activity must be an AppCompatActivity, because the superclass call casts it and throws
 * otherwise. Only premiumHealthRepository is kept as a field here; every other argument goes to
 * AppNavigator.
 */
class AppNavigator2(
    fragmentManager: FragmentManager,
    activity: Activity,
    locking: LastActiveTracker,
    carealot: CarealotApi,
    mainDispatcher: CoroutineDispatcher,
    applicationInfoProvider: AppVersionProvider,
    private val premiumHealthRepository: PremiumHealthRepository
) : AppNavigator(activity as AppCompatActivity, fragmentManager, locking, carealot, mainDispatcher, applicationInfoProvider) {

    /**
     * A mutable set typed Any, so it accepts objects of any type and keeps equal objects once.
     */
    internal val listeners = mutableSetOf<Any>()

    /**
     * The type argument is not used. The type passed on comes from
     * premiumHealthRepository.emailType(), which is called inside the coroutine.
     */
    override fun sendEmail(type: Int, emailAddress: String) {
        mainDispatcher.let {
            // A new scope on the main dispatcher is built for each call, with an observer that
            // cancels it when the activity reaches ON_DESTROY. If the activity is destroyed first,
            // any unfinished email call is stopped.
            val scope = CoroutineScope(it)
            (activity as AppCompatActivity).lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
            })
            scope.launch {
                // super is needed so the coroutine reaches AppNavigator's sendEmail and not this
                // override again.
                super.sendEmail(premiumHealthRepository.emailType(), emailAddress)
            }
        }
    }

    fun openPatientProfile(profileId: String) {
        replaceFragment(
                fragment = ParametersFragment().apply {
                    // The patient id is wrapped as PatientInfo.Profile inside ProfileParameters.
                    // The screen opens at index 0 with the tab bar hidden.
                    arguments = bundleOf(
                        "index" to 0,
                        "hide_tab_bar" to true,
                        "parameters" to ProfileParameters(PatientInfo.Profile(profileId))
                    )
                })
    }

    internal fun startCarealotCall(conversationId: String) {
        // The conversation bar is dismissed before the call activity starts. newCall = true marks
        // the CallData as a new call, not a rejoined one.
        dismissConversationBar()
        activity.startActivity(CarealotCallActivity.IntentFactory(activity, CallData(conversationId = conversationId, newCall = true)), null)
    }

    fun openConversation(conversationId: String, showLongLiving: Boolean) {
        // If a fragment already carries this conversation's tag, the screen is replaced without a
        // new back-stack entry. For example, if conversation "42" is already open, opening "42"
        // again passes addToBackStack = false.
        val alreadyOpen = fragmentManager
            .findFragmentByTag(conversationTag(conversationId)) != null

        // One tag string serves as both the fragment tag and the back-stack name, so the lookup
        // above finds what this call adds.
        replaceFragment(
            fragment = ConversationThemeFragment.newInstance(conversationId, showLongLiving),
            addToBackStack = !alreadyOpen,
            tag = conversationTag(conversationId),
            backStackName = conversationTag(conversationId)
        )
    }

    /**
     * Delegates to openConversation, so it follows the same tag and back-stack rule.
     */
    fun openDirectConversation(conversationId: String, isNewConversation: Boolean) =
        openConversation(conversationId, isNewConversation)

    fun openUpcomingVaccination(patientInfo: PatientInfo, vaccineId: String) =
        openVaccination(patientInfo, vaccineId)

    /**
     * The clinic id goes to ListingClinicInformationFragment under the key "clinic-id-key".
     */
    fun openClinic(clinicId: String) {
        replaceFragment(
            ListingClinicInformationFragment().apply {
                arguments = bundleOf("clinic-id-key" to clinicId)
            }
        )
    }

    fun openVaccination(patientInfo: PatientInfo, vaccineId: String) {
        // The patient and vaccine id are wrapped together as PatientVaccinationsParams under the
        // "params" key.
        replaceFragment(InjectableFragment().apply { arguments = bundleOf("params" to PatientVaccinationsParams(patientInfo, vaccineId)) })
    }

    fun openDashboard() {
        replaceFragment(
            PharmacyFragment().apply {
                // Uses the same fixed index and back-button flag as openScreenFragment; only the
                // fragment class differs.
                arguments = bundleOf(
                    "index" to 2131362358,
                    "show_back_button" to true
                )
            }
        )
    }

    fun openScreenFragment() {
        replaceFragment(
            ScreenFragment().apply {
                arguments = bundleOf(
                    "index" to 2131362358,
                    "show_back_button" to true
                )
            }
        )
    }

    fun showError(errorMessage: String) {
        replaceFragment(
            ErrorFragment().apply {
                arguments = bundleOf("errorMessage" to errorMessage)
            }
        )
    }

    override fun onEvent(origin: ScreenRoute) {
        replaceFragment(
            ComposeHostFragment().apply {
                // The route is passed as "originPath", and the tab bar is hidden while the screen
                // shows.
                arguments = bundleOf(
                    "index" to 2131362357,
                    "originPath" to origin,
                    "hide_tab_bar" to true
                )
            }
        )
    }

    override fun openScreen(scrollToConversationId: String?, force: Boolean) {
        // Without force, the call does nothing while a fragment tagged "home_screen" is visible.
        // With force, the stack is rebuilt even if home is already showing.
        if (!force) {
            val homeScreen = fragmentManager.findFragmentByTag("home_screen")
            if (homeScreen != null && homeScreen.isVisible) return
        }

        // Everything is popped first, so the home screen ends up as the only entry under it.
        popAll()

        replaceFragment(
            SignatureFragment().apply {
                // scrollToConversationId may be null, and the bundle keeps the null as is.
                arguments = bundleOf(
                    "index" to 2131362357,
                    "scrollToConversationId" to scrollToConversationId
                )
            },
            false,
            "home_screen",
            false,
            backStackName = "home_screen"
        )
    }


    override fun refresh() {
        // Each call opens a new ComposeFragment under the back-stack name "profile_screen". It
        // does not reload the current screen in place.
        ComposeFragment()
            .apply {
                arguments = bundleOf(
                    "index" to 2131362357,
                    "show_back_button" to true,
                )
            }
            .let { replaceFragment(it, backStackName = "profile_screen") }
    }

    override fun handleAction(profile: ListenerContext) {
        replaceFragment(
            ProfileDetailFragment().apply {
                // Only the profile's id is passed on, and the tab bar is hidden.
                arguments = bundleOf(
                    "profile-id" to profile.id,
                    "hide_tab_bar" to true
                )
            }
        )
    }

    fun navigateFromOrigin(origin: ListingOrigin) {
        when {

            // Chat and any origin not listed below both lead to goHome.
            origin == ListingOrigin.Chat -> goHome()
            origin == ListingOrigin.Category -> {
                // popBackStackImmediate with flags 0 pops the entries above the one named
                // "category_screen_tag" and leaves that entry showing. It returns false when
                // nothing was popped, and in that case a new category screen is opened.
                if (!fragmentManager.popBackStackImmediate("category_screen_tag", 0)) {
                    openCategoryScreen()
                }
            }
            origin == ListingOrigin.SubCategory -> {
                // A SubCategory origin falls back to the category screen, not a subcategory, when
                // no "subcategory_screen_tag" entry is popped.
                if (!fragmentManager.popBackStackImmediate("subcategory_screen_tag", 0)) {
                    openCategoryScreen()
                }
            }
            // Profile origins go through refresh, which opens the "profile_screen" fragment.
            origin == ListingOrigin.Profile -> refresh()
            else -> goHome()
        }
    }

    override fun openMap(addressString: String, lat: Double, long: Double) {
        // The address is percent-encoded so that spaces or '&' cannot break the geo query. For
        // example, "a b" becomes "a%20b", which gives "geo:1.5,2.0?q=a%20b".
        val address = Uri.encode(addressString)
        val uri = Uri.parse("geo:$lat,$long?q=$address")
        // If no app handles geo URIs, startActivity throws ActivityNotFoundException, and nothing
        // here catches it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Each call returns a new LoginFragment, the same type that getConversationState returns.
     */
    override fun getBookingState() = LoginFragment()

    override fun getConversationState() = LoginFragment()

    fun openAddProfile(origin: ScreenRoute) {
        // The back stack is cleared only for Signup; every other origin keeps it.
        if (origin == ScreenRoute.Signup) {
            popAll()
        }
        // Unlike onEvent, this passes only "originPath", with no index and no tab-bar flag.
        replaceFragment(ComposeHostFragment().apply { arguments = bundleOf("originPath" to origin) })
    }

    fun openSettings(option: Boolean) {
        // The option flag is wrapped in AddChildrenViewModel.Parameters under the "params" key.
        replaceFragment(ComposeFragment4().apply { arguments = bundleOf("params" to AddChildrenViewModel.Parameters(option)) })
    }

    fun openAppointmentBooking(
        clinicId: String,
        unitName: String,
        appointmentType: UrgentCareActionType,
        appointmentSource: AppointmentSource
    ) {
        // All four booking inputs are passed together as one UrgentCareDetailViewModel.Parameters.
        replaceFragment(ContentFragment2().apply { arguments = bundleOf("params" to UrgentCareDetailViewModel.Parameters(clinicId, unitName, appointmentType, appointmentSource)) })
    }

    fun openStartScreen() {
        replaceFragment(ComposeFragment3().apply { arguments = bundleOf("index" to 0) })
    }

    fun openAppointmentAction(appointmentType: UrgentCareActionType) {
        // The action type is passed alone under the key "extra_action_type".
        replaceFragment(ComposeFragment5().apply { arguments = bundleOf("extra_action_type" to appointmentType) })
    }

    fun openSubcategory(it: Int) {
        replaceFragment(
            SubcategoryFragment().apply { arguments =  bundleOf("parentId" to it) },
            backStackName = "subcategory_screen_tag"
        )
    }

    fun openParametersScreen(parameters: BankIdLoginFragment.Parameters) {
        replaceFragment(BankIdLoginFragment().apply {
                arguments = bundleOf("EXTRA_PARAMETERS" to parameters) })
    }

    fun openCategoryScreen() {
        // The back-stack name "category_screen_tag" is the one navigateFromOrigin pops back to.
        // When that pop fails, this method runs again.
        replaceFragment(CategoryResultFragment(), backStackName = "category_screen_tag")
    }

    fun openClinicPeopleList(clinic: String, url: String, numberOfPeopleToList: Int, origin: ListingOrigin) {
        // The four values go into the bundle as separate keys, not as one parameters object.
        replaceFragment(ListingFormFragment().apply {
            arguments = bundleOf(
                "clinic" to clinic,
                "url" to url,
                "numberOfPeopleToList" to numberOfPeopleToList,
                "origin" to origin
            )
        })
    }

    fun openCategory(patientInfo: PatientInfo, categoryId: String) {
        replaceFragment(SettingsDialogFragment().apply {
            arguments = bundleOf("params" to Parameters(patientInfo, categoryId))
        })

    }

    fun openBookingDetails(bookingId: String) {
        replaceFragment(BookingDetailsFragment().apply { arguments = bundleOf("params" to BookingDetailsArgs(bookingId)) })
    }

    /**
     * All the patient's bookings: the appointments tab, opened as the bottom navigation opens it
     * (NavigationMenuHandler), the new screen or the older bookings one by the same toggle.
     */
    fun openAllBookings() {
        // The back stack is cleared before the tab is shown, so back does not return to earlier
        // screens.
        clearBackStack()
        val newScreen = FeatureFlags.get(Feature.NEW_APPOINTMENTS_SCREEN) as Boolean
        // The flag is cast to Boolean, which throws if it holds another type. For example, true
        // gives AppointmentsComposeFragment with origin Appointments, and false gives
        // ListingFragment with origin Bookings.
        val fragment = if (newScreen) AppointmentsComposeFragment() else ListingFragment()
        fragment.arguments = bundleOf(
            "index" to R.id.navigation_appointments,
            "parameters" to ListingParameters(if (newScreen) ListingOrigin.Appointments else ListingOrigin.Bookings, false, true),
        )
        // The tab is shown without a back-stack entry, so it becomes the new base.
        showTab(fragment, addToBackStack = false)
    }

    /**
     * My clinic, as the bottom navigation's my clinic tab opens it (the navigation bar's
     * CareEvent.NavigateMyClinic): a tab, so the back stack is cleared and it is not added to it.
     */
    fun openMyClinic() {
        // Like openAllBookings, it clears the stack first, so back does not return to earlier
        // screens.
        clearBackStack()
        // The tab's start listing offer reads its listing parameters, as the other listing tabs hand them.
        showTab(MyClinicFragment().apply { arguments = bundleOf("parameters" to ListingParameters(ListingOrigin.MyClinic, isFromBottomNavigation = true)) }, addToBackStack = false)
    }

    fun openExerciseVideo(videoId: String, autoPlay: Boolean, showDetails: Boolean) {
        // The video opens in its own activity, not as a fragment. Its parameters travel as the
        // "params" intent extra.
        val intent = Intent(activity, ExerciseVideoActivity::class.java).apply {
            putExtra("params", ExerciseVideoViewModel.Parameters(videoId, autoPlay, showDetails))
        }
        activity.startActivity(intent, null)
    }

    fun openSupportSite() {
            // A fixed support page is opened through the inherited openWebView.
            openWebView("https://support.clinic-app.example/sv-SE/support/home")
    }

    fun openLanguageSelector(origin: LanguageOrigin) {
        // If a sheet tagged "language_selector" is already added, the call returns, so repeated
        // taps open one sheet only. The `== true` check also treats a missing fragment as not
        // added.
        fragmentManager.let { manager ->
            if (manager.findFragmentByTag("language_selector")?.isAdded == true) return

            LanguageBottomSheet().apply {
                arguments = bundleOf(
                    "origin" to origin,
                )
            }.show(manager, "language_selector")
        }
    }

    fun openPatientSelection(clinicId: String, listPatientIds: List<String>, origin: ListingOrigin, category: ListingCategory?) {
        replaceFragment(
            BankIdFragment3().apply {
                // category may be null. It is passed by name as selectedCategory.
                arguments = bundleOf(
                    "params" to ClinicListingFormViewModel.Parameters(
                        clinicId,
                        listPatientIds,
                        origin,
                        selectedCategory = category
                    )
                )
            }
        )
    }

    fun openClinicOrigin(origin: ListingOrigin, clinicId: String, option: Boolean) {
        replaceFragment(BankIdFragment6().apply {
            arguments = bundleOf("parameters" to
                    ClinicParams(origin, clinicId, option)) })
    }

    fun openClinicBooking(category: ListingCategory?, origin: ListingOrigin, clinicId: String) {
        replaceFragment(ProfileSelectionFragment().apply {
            // The two fixed false flags are passed positionally, between clinicId and category.
            arguments = bundleOf("parameters" to
                    ProfileSelectionFragment.Parameters(origin, clinicId, false, false, category)) })
    }

    fun openListingOffer(origin: ListingOrigin, option: Boolean = false, category: ListingCategory? = null) {
        // When the newEnlistFlow flag is on, only origin is used, mapped through
        // ListingOfferOrigin.from. option and category are used only in the older branch.
        if (FeatureFlags.get(FeatureToggles.newEnlistFlow) as Boolean) {
            val offerOrigin = ListingOfferOrigin.from(origin)
            val parameters = EnlistFragmentParameters(offerOrigin, EnlistRoute.Offer)
            val fragment = ListingOfferFragment().apply {
                arguments = bundleOf("parameters" to parameters)
            }
            replaceFragment(fragment)
        } else {
            val fragment = ListingFragment()
            val parameter = ListingParameters(origin, option, selectedCategory = category)
            fragment.apply {
                arguments = bundleOf("parameters" to parameter)
            }
            // Only the older listing screen gets the "listing_screen" tag.
            replaceFragment(fragment, tag = "listing_screen")
        }

    }
}
