/*
 * Decides once, in the background, whether to show a dialog about adding children, and publishes
 * the result as UI state. On creation, a coroutine checks a stored flag, a feature flag, the shown
 * marker, the patient listing, and the account's personal number and profiles, and it stops at the
 * first check that fails. When all checks pass, the flag is cleared and a visible dialog state is
 * published. The UI answers through sendDialogAction, which hides the dialog, records it as shown
 * and, on Confirm, sends a one-off Close effect.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel that shows a one-time dialog about adding children.
 *
 * The dialog is shown to users aged 25 to 50 without profiles who have a patient listing
 * that is not possible.
 */
class OverviewAddChildrenDialogViewModel(
    private val listingRepository: ListingRepository,
    private val dataStorage: ChildRegistrationPreferences,
    private val carealot: CarealotClient,
) : ViewModel() {

    data class UiState(
        val dialogState: VisibilityState = VisibilityState.Hidden,
    )

    sealed class Effect {
        object Close : Effect()
    }

    sealed class DialogAction {
        object Dismiss : DialogAction()
        object Confirm : DialogAction()
    }

    private val dialogStateFlow = MutableStateFlow(UiState())
    val dialogState: StateFlow<UiState> = dialogStateFlow.asStateFlow()
    private val mutableState = EventChannel<Effect>()
    val state = mutableState.flow

    init {
        viewModelScope.launch {
            // The pop-up is shown at most once
            if (!dataStorage.preferences.getBoolean("add_children_pop_up", false)) return@launch
            if (!FeatureFlags.get(FeatureToggles.addChildFlow)) return@launch

            if (dataStorage.isChildRegisteredPopUpShown()) {
                return@launch
            }

            val listing = when (val patientListing = listingRepository.fetchPatientListing(false)) {
                is Result2.Success -> patientListing.value
                is Result2.Failure -> null
            } ?: return@launch

            // Stops when listings is null or when every entry is possible, which includes an empty
            // list; only a list with at least one impossible listing continues.
            if (listing.listings?.all { it.listingPossible } != false) {
                return@launch
            }

            val account = carealot.observeAccount().firstOrNull() ?: return@launch

            val socialSecurityNumber = account.personalNumber ?: return@launch

            val parsedDeviceId =
                if (socialSecurityNumber.length == SOCIAL_SECURITY_LENGTH) {
                    try {
                        // The first eight characters are read as yyyyMMdd, e.g. a 12-character
                        // value starting 19850115 gives 15 January 1985; non-digits or an invalid
                        // date fall to null.
                        val year = socialSecurityNumber.substring(0, 8).substring(0, 4).toInt()
                        val month = socialSecurityNumber.substring(0, 8).substring(4, 6).toInt()
                        val day = socialSecurityNumber.substring(0, 8).substring(6, 8).toInt()

                        LocalDate.of(year, month, day)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

            // Counts whole years, so the age goes up only on or after the birthday; a null date
            // stops the coroutine here.
            val age = ChronoUnit.YEARS.between(
                parsedDeviceId ?: return@launch,
                LocalDate.now()
            ).toInt()

            // until excludes the upper bound, so ages 25 through 50 qualify and 51 does not.
            if (age !in ALLOW_FIRST_POP_UP_AGE_FROM until ALLOW_FIRST_POP_UP_AGE_TILL ||
                account.profiles.isNotEmpty()
            ) {
                return@launch
            }

            // Clearing the flag before publishing makes the first check fail on every later run,
            // even if the dialog is never answered.
            dataStorage.preferences.edit()
                .putBoolean("add_children_pop_up", false)
                .apply()

            dialogStateFlow.update {
                it.copy(
                    dialogState = VisibilityState.VisibleState(
                        CommonDialogData(
                            title = UiText.ResourceText(R.string.profile_picker_child_info_dialog_title),
                            description = UiText.ResourceText(R.string.profile_picker_child_info_dialog_body),
                            icon = R.drawable.img_sad_2,
                            positiveButtonText = UiText.ResourceText(R.string.profile_picker_child_info_dialog_button_title)
                        )
                    )
                )
            }
        }
    }

    /**
     * Either button answers the dialog: it is hidden and recorded as shown; Confirm closes it into
     * adding children.
     */
    fun sendDialogAction(action: DialogAction) {
        dialogStateFlow.update { it.copy(dialogState = VisibilityState.Hidden) }
        // The init check on isChildRegisteredPopUpShown reads this marker, so new instances stop
        // there.
        dataStorage.setChildRegisteredPopUpShown(true)
        if (action == DialogAction.Confirm) viewModelScope.launch { mutableState.send(Effect.Close) }
    }

    companion object {
        private const val ALLOW_FIRST_POP_UP_AGE_FROM = 25
        private const val ALLOW_FIRST_POP_UP_AGE_TILL = 51
        private const val SOCIAL_SECURITY_LENGTH = 12
    }
}
