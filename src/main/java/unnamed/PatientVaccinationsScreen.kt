/*
 * Shows one vaccine's doses for a patient and ties the screen to its view model.
 * PatientVaccinationsScreen collects the view model's effects to navigate and its state flow to
 * render. VaccinationsContent builds the scaffold, error dialog and loading wrapper, and
 * VaccinationsContentBody lists the doses. Each tap goes back as a ScreenAction through
 * handleAction, and the view model answers with new state or a NavigationEvent4.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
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
 * By default the view model is built with the parameters under the key "params" and the navigator
 * is injected; callers may pass their own.
 */
@Composable
internal fun PatientVaccinationsScreen(
    parameters: PatientVaccinationsParams,
    viewModel: PatientVaccinationsViewModel = viewModelArguments("params" to parameters),
    navigator: AppNavigator = injectedNavigator()
) {
    // Keyed on the view model, the collection starts once, restarts only if a different view model
    // instance arrives, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // collect suspends here for the life of the effect, handling each event as it arrives.
        viewModel.effects.collect { event ->
            when (event) {
                is NavigateBack -> navigator.pop()
                is NavigateToAddDose -> navigator.replaceFragment(
                    fragment = AddVaccinationFragment().apply {
                        // The add screen gets index 0, a hidden tab bar, and the patient and
                        // vaccine from the event, but no vaccination id, unlike the edit branch.
                        arguments = bundleOf(
                            "index" to 0,
                            "hide_tab_bar" to true,
                            "params" to AddVaccinationViewModel.Parameters(
                                event.patientInfo,
                                event.vaccineId
                            )
                        )
                    }
                )

                is NavigateToEditDose -> navigator.replaceFragment(
                    EditVaccinationFragment().apply {
                        // Same bundle keys as the add branch, with the vaccination id from the
                        // event added to the parameters.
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

    // collectAsState makes each new state recompose the content. Each callback wraps a tap into
    // its ScreenAction, passing the dose id or read-more URL through unchanged.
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
 * Draws only from state and reports taps through callbacks, so it holds no view model.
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
    // Screen and top bar share the theme background, and the top bar shows only the back icon
    // under an empty title. The error dialog's dismiss request is ignored, so only confirming
    // reaches the view model.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { BackNavigationIcon(onBackClicked) },
                backgroundColor = AppColors.current.background
            )
        },
        backgroundColor = AppColors.current.background,
    ) { paddingValues ->
        StateDialog(
            dialogState = state.errorDialogState,
            onDismissRequest = {},
            onConfirmed = onErrorDialogConfirmed,
        )
        // The caller's modifier gets the scaffold's padding so content clears the top bar. The
        // body is handed over as loadingContent along with showLoadingVaccinations.
        LoadingContainer(
            modifier = modifier.padding(paddingValues),
            isLoading = state.showLoadingVaccinations,
            loadingContent = {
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

/**
 * The vaccine's card with the add-dose button, then the patient's doses of it by date and clinic (a
 * click on one edits it), and the link to read more about the vaccine.
 */
@Composable
internal fun VaccinationsContentBody(
    state: VaccinationState,
    onAddDoseClicked: () -> Unit,
    onEditVaccinationClicked: (String) -> Unit,
    onReadMoreClicked: (url: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // One spacing value serves as both the gap between items and their horizontal padding.
    val spacing = LocalCardTheme.current.spacing
    // The scroll state is remembered, so the position survives recomposition.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        VaccineCard(
            patientName = state.patientName,
            vaccineName = state.vaccineName,
            onAddDoseClicked = onAddDoseClicked,
            onDismiss = null
        )
        // The no-doses text depends only on showNoDosesAddedYet, not on whether vaccinations is
        // empty.
        if (state.showNoDosesAddedYet) {
            Text(
                text = stringResource(R.string.vaccination_no_doses_added),
                modifier = Modifier.padding(horizontal = spacing)
            )
        }
        // A null date or clinic name shows as empty text. Because clickable comes before padding,
        // the padded area is tappable too, and a tap sends that dose's id.
        state.vaccinations.forEach { vaccination ->
            LabeledValueRow(
                description = vaccination.date?.toLocalDate()?.toString().orEmpty(),
                value = vaccination.clinicName.orEmpty(),
                modifier = Modifier.clickable { onEditVaccinationClicked(vaccination.id) }.padding(horizontal = spacing)
            )
        }
        // The inner Column adds horizontal padding around the link.
        Column(modifier = Modifier.padding(horizontal = spacing)) {
            // The lambda reads readMoreUrl from the state of the latest composition and sends it
            // as ReadMore.
            LinkTextButton(stringResource(R.string.listing_action_read_more)) { onReadMoreClicked(state.readMoreUrl) }
        }
    }
}
