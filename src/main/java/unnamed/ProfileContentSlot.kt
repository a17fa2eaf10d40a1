/*
 * Picks the editor for a loaded profile by its kind and wires that editor's callbacks to the view
 * model, the navigator and the focus manager. Adults get phone and email fields, with validation
 * errors read from the shared state; children get name and personal number fields; any other kind
 * renders nothing. The focus flag is shared: the editors write it when a field gains or loses
 * focus and read it back on the next recomposition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

/**
 * profileState is passed as a State rather than a value, so the error fields read the latest view
 * model state at each recomposition.
 */
@Composable
fun ProfileContentSlot(
    profileState: State<DoktorEditUserViewModel.State>,
    visibleState: MutableState<Boolean>,
    focusManager: FocusManager,
    navigator: AppNavigator2,
    viewModel: DoktorEditUserViewModel,
    profileId: String,
    innerModifier: Modifier,
    profile: PersonInfo
) {
    // Each save action carries profileId together with the two typed values: phone and email for
    // an adult, name and personal number for a child.
    when (profile) {
        is PersonInfo.Adult -> EditAdultProfileScreen(
            fullName = profile.name,
            phoneNumber = profile.phoneNumber.orEmpty(),
            email = profile.email.orEmpty(),
            isFocused = visibleState.value,
            onFocusChanged = { visibleState.value = it },
            onClearFocus = { focusManager.clearFocus(false) },
            onBackPressed = { navigator.popAll() },
            onRemoveAccountClicked = {
                viewModel.handleAction(DoktorEditUserViewModel.Action.RemoveAccountClicked)
            },
            onFrequentlyAskedQuestionsClicked = { navigator.openSupportSite() },
            onSaveAdultProfile = { phone, email ->
                viewModel.handleAction(DoktorEditUserViewModel.Action.SaveAdultProfile(profileId, phone, email))
            },
            modifier = innerModifier,
            phoneNumberErrorMessage = profileState.value.phoneValidationError,
            emailErrorMessage = profileState.value.emailValidationError,
        )

        is PersonInfo.Child -> EditChildProfileScreen(
            fullName = profile.fullname,
            personalNumber = profile.personalNumber,
            visible = visibleState.value,
            onBackPressed = { navigator.popAll() },
            // A child's remove button asks before the child's profile is deleted.
            onRemoveAccountClicked = {
                viewModel.handleAction(DoktorEditUserViewModel.Action.ShowDeleteChildDialog)
            },
            onClearFocus = { focusManager.clearFocus(false) },
            onFocusChanged = { visibleState.value = it },
            onFrequentlyAskedQuestionsClicked = { navigator.openSupportSite() },
            onSaveChildProfile = { name, personalNumber ->
                viewModel.handleAction(DoktorEditUserViewModel.Action.SaveChildProfile(profileId, name, personalNumber))
            },
        )

        else -> {}
    }
}
