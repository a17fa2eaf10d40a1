package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import unnamed.ScreenAction.ReadMore
import unnamed.ScreenAction.UserConfirmedErrorDialog
import unnamed.ScreenAction.UserPressedAddDose
import unnamed.ScreenAction.UserPressedEditVaccination
import unnamed.ScreenAction.UserPressedNavigateBack
import unnamed.NavigationEvent4.NavigateBack
import unnamed.NavigationEvent4.NavigateToAddDose
import unnamed.NavigationEvent4.NavigateToEditDose
import unnamed.NavigationEvent4.OpenReadMoreLink

/**
 * The default view model reads its parameters under "params", the same key the destination
 * fragments below are given.
 */
@Composable
fun PatientVaccinationsScreen(
    parameters: PatientVaccinationsParams,
    viewModel: PatientVaccinationsViewModel = viewModelArguments("params" to parameters),
    navigator: Navigator = injectedNavigator()
) {
    // Keyed on the view model, so collection restarts only when it changes and stops when the
    // screen leaves composition.
    LaunchedEffect(viewModel) {
        // Effects are handled one at a time, in the order the view model emits them.
        viewModel.effects.collect { event ->
            when (event) {
                is NavigateBack -> navigator.pop()
                is NavigateToAddDose -> navigator.replaceFragment(
                    fragment = AddVaccinationFragment().apply {
                        // Bundle values must be storable types, which is why the parameters and
                        // PatientInfo are Parcelable.
                        arguments = bundleOf(
                            "index" to 0,
                            "hide_tab_bar" to true,
                            "params" to AddVaccinationParameters.ForVaccine(
                                event.patientInfo,
                                event.vaccineId
                            )
                        )
                    }
                )

                is NavigateToEditDose -> navigator.replaceFragment(
                    VaccinationFragment().apply {
                        // Editing passes both ids plus the patient, so the dose screen can load
                        // without another lookup.
                        arguments = bundleOf(
                            "index" to 0,
                            "hide_tab_bar" to true,
                            "params" to VaccinationParameters(
                                vaccinationId = event.vaccinationId,
                                vaccineId = event.vaccineId,
                                patientInfo = event.patientInfo
                            )
                        )
                    }
                )

                is OpenReadMoreLink -> navigator.openWebView(event.vaccineUrl)
            }
        }
    }

    // collectAsState recomposes this content whenever the view model publishes a new state.
    VaccinationsContent(
        state = viewModel.uiStateFlow.collectAsState().value,
        onAddDoseClicked = { viewModel.handleAction(UserPressedAddDose) },
        onEditVaccinationClicked = {
            viewModel.handleAction(
                UserPressedEditVaccination(it)
            )
        },
        onBackClicked = { viewModel.handleAction(UserPressedNavigateBack) },
        onErrorDialogConfirmed = { viewModel.handleAction(UserConfirmedErrorDialog) },
        onReadMoreClicked = { viewModel.handleAction(ReadMore(it)) }
    )
}

/**
 * Holds no state itself; every user event goes up through the callbacks, so it renders any given
 * state as is.
 */
@Composable
internal fun VaccinationsContent(
    state: VaccinationState,
    onAddDoseClicked: () -> Unit,
    onEditVaccinationClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
    onErrorDialogConfirmed: () -> Unit,
    onReadMoreClicked: (url: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Dismissing the error dialog does nothing, so only confirming it reaches the view model.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { ButtonComposable(onClick = onBackClicked) },
                backgroundColor = AppColors.current.background
            )
        },
        backgroundColor = AppColors.current.background,
    ) { paddingValues ->
        StateDialog(
            state = state.errorDialogState,
            onDialogDismissed = {},
            onClick = onErrorDialogConfirmed,
        )
        // The caller's modifier goes on the loading content, padded by the scaffold so the body
        // stays clear of the top bar.
        LoadingContent(
            modifier = modifier.padding(paddingValues),
            loadingState = state.loadingState,
            content = {
                VaccinationsContentBody(
                    state = state,
                    onAddDoseClicked = onAddDoseClicked,
                    onEditVaccinationClicked = onEditVaccinationClicked,
                    onReadMoreClicked = onReadMoreClicked
                )
            }
        )
    }
}
