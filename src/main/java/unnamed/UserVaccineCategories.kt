/*
 * Renders the user's vaccine categories screen. UserVaccineCategories obtains a view model with
 * user patient parameters, routes its one-off navigation effects to the navigator, collects its UI
 * state and hands that state to VaccineCategoriesContent. VaccineCategoriesContent holds no state
 * of its own: it draws the error dialog and a loading container around the category list. It
 * reports clicks and dialog results through callbacks that the caller turns into view model
 * actions.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import se.elnefen.vaccine.models.UpcomingVaccination
import se.elnefen.vaccine.models.VaccineCategory

/**
 * enableFlag takes the upcoming vaccinations toggle only when the caller omits it, and is passed
 * unchanged to VaccineCategoryList.
 */
@Composable
fun VaccineCategoriesContent(
    state: ViewState,
    onVaccineCategoryItemClick: (VaccineCategory) -> Unit,
    onUpcomingVaccinationClick: (UpcomingVaccination) -> Unit,
    onDialogConfirmed: () -> Unit,
    onDialogDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    enableFlag: Boolean = FeatureFlags.get(FeatureFlag.upcomingVaccinations) as Boolean
) {
    StateDialog(
        dialogState = state.errorDialogState,
        onDismissRequest = onDialogDismissRequest,
        onConfirmed = onDialogConfirmed
    )

    LoadingContainer(
        modifier = modifier,
        isLoading = state.showCategoriesLoadingIndicator
    ) {
        // showUpcoming receives enableFlag, whose default reads the feature flag on each call and
        // casts it, throwing if the stored value is not a Boolean.
        VaccineCategoryList(
            vaccineCategories = state.categories,
            upcomingVaccines = state.upcomingVaccines,
            onUpcomingVaccinationClick = onUpcomingVaccinationClick,
            onItemClick = onVaccineCategoryItemClick,
            showUpcoming = enableFlag
        )
    }
}

@Composable
fun UserVaccineCategories(
    modifier: Modifier = Modifier,
    viewModel: VaccineCategoriesViewModel = viewModelArguments("params" to VaccineCategoriesParams(PatientInfo.User)),
    navigator: AppNavigator2 = injectedNavigator()
) {
    // Keyed on the view model, so effect collection restarts for a new instance and is cancelled
    // when this composable leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.effects
            .collect {
                when (it) {
                    is VaccineNavigation.NavigateBack -> {
                        // Going back clears the whole navigator stack rather than popping one
                        // screen.
                        navigator.popAll()
                    }

                    is VaccineNavigation.NavigateToVaccineList -> navigator.openCategory(it.patientInfo, it.categoryId)
                    is VaccineNavigation.NavigateToVaccine -> navigator.openUpcomingVaccination(it.patientInfo, it.vaccineId)
                }
            }
    }

    // Each new uiState value triggers recomposition with the updated state.
    val state by viewModel.uiState.collectAsState()

    // Dismiss requests are ignored, and only confirming the dialog sends ErrorDialogDismissed.
    // Category clicks pass just the category id, while upcoming clicks pass the whole item.
    VaccineCategoriesContent(
        modifier = modifier.padding(horizontal = CardTheme.dimensions.horizontalPadding),
        state = state,
        onDialogConfirmed = {
            viewModel.handleAction(VaccineCategoriesAction.ErrorDialogDismissed)
        },
        onDialogDismissRequest = {},
        onVaccineCategoryItemClick = {
            viewModel.handleAction(VaccineCategoriesAction.VaccineSelected(it.id))
        },
        onUpcomingVaccinationClick = {
            viewModel.handleAction(VaccineCategoriesAction.VaccineCodeSelected(it))
        }
    )
}
