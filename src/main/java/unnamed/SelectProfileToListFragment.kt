/*
 * Hosts a Compose dialog for choosing which profile to list, passing UI events and fragment
 * results to SelectProfileToListViewModel through handleAction. The view model's uiState drives
 * the composed content, while its actions flow is collected only while the view is started and
 * turned into navigation, BankID launches, error dialogs or a closing fragment result. Launch
 * parameters are read from the "parameters" argument.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class ProfileSelectionFragment : HiltDialogFragmentBase() {

    override val screen: Route3 = Destination.SelectProfileToList.INSTANCE

    override val shouldRetainInstance = true

    @Inject
    lateinit var bankIdIntentLauncher: BankIdSigner
    @Inject
    lateinit var navigator: AppNavigator2

    override val transitionType = ScreenTransitions.SelectProfileToList
    private val viewModel by viewModels<SelectProfileToListViewModel>()
    /**
     * Resolved lazily on first use, after arguments exist; a missing "parameters" entry makes
     * requireNotNull throw.
     */
    private val params by lazy {
        requireNotNull(requireArguments().getParcelableCompat("parameters", Parameters::class.java))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so the callback is set up before any BankID launch; on completion
        // the view model receives ProcessBankIdResult.
        bankIdIntentLauncher.sign(this) {
            viewModel.handleAction(SelectProfileToListAction.ProcessBankIdResult)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A "profile_added" result forces a profile refresh; the result bundle is ignored.
        setFragmentResultListener("profile_added") { _, _ ->
            viewModel.handleAction(SelectProfileToListAction.ForceUpdateProfiles)
        }
        // The "onResultSigned1177" result is treated as the success dialog being dismissed.
        setFragmentResultListener("onResultSigned1177") { _, _ ->
            viewModel.handleAction(SelectProfileToListAction.OnSuccessDialogDismissed)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            // collectAsState recomposes the content whenever uiState emits, and every UI event
            // goes straight back to handleAction.
            val state by viewModel.uiState.collectAsState()
            PatientTheme {
                SelectProfileToListContent(state) { event ->
                    viewModel.handleAction(event)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept because inside the coroutine lambdas this refers to the coroutine scope, not the
        // fragment.
        val fragment = this

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so navigation is never triggered while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.actions.collect { action ->
                        when (action) {
                            is NavigationEvent5.NavigateToErrorDialog -> DialogLauncher.show(fragment, action.dialogData, 0)
                            is NavigationEvent5.NavigateToSignWithBankId -> {
                                bankIdIntentLauncher.launchBankId(requireActivity(), action.redirectUrl)
                            }
                            is NavigationEvent5.NavigateToAutomatedFlow -> {
                                // Each action field is unwrapped with requireNotNull, so a null
                                // field throws instead of opening the login screen; the last
                                // argument is always 0.
                                navigator.openParametersScreen(
                                    BankIdLoginFragment.Parameters(
                                        requireNotNull(action.clinicName),
                                        requireNotNull(action.clinicId),
                                        requireNotNull(action.origin),
                                        requireNotNull(action.listing1177PostData),
                                        requireNotNull(action.patientId),
                                        requireNotNull(action.patientType),
                                        0
                                    )
                                )
                            }
                            is NavigationEvent5.NavigateToClinicFormListing -> {
                                // Origin and selected category come from this fragment's own
                                // parameters, not from the action.
                                navigator.openPatientSelection(
                                    action.clinicId,
                                    action.listPatients,
                                    params.origin,
                                    params.selectedCategory
                                )
                            }
                            is NavigationEvent5.NavigateTo1177ListingForm -> navigator.openClinicPeopleList(
                                action.firstSupportedClinicTitle,
                                action.url,
                                action.listerNumber,
                                action.origin
                            )
                            is NavigationEvent5.CloseListing -> {
                                // Publishes the selected category, which may be null, under
                                // "category" to the "onResultSigned" listener, then navigates back
                                // by the action's origin.
                                setFragmentResult(
                                    "onResultSigned",
                                    bundleOf("category" to action.selectedCategory)
                                )
                                navigator.navigateFromOrigin(action.origin)
                            }
                            is NavigationEvent5.NavigateToAddChild -> navigator.openSettings(false)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * This fragment itself reads only origin and selectedCategory, when forwarding to clinic form
     * listing.
     */
    @Parcelize
    data class Parameters(
        val origin: ListingOrigin,
        val clinicId: String,
        val isListingWall: Boolean,
        val isFromLightEmergency: Boolean,
        val selectedCategory: ListingCategory?
    ) : Parcelable
}
