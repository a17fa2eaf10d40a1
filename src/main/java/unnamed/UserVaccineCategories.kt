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
 * enableFlag takes resolveValue(DefaultEnableFlag) only when the caller omits it, and is passed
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
    enableFlag: Boolean = resolveValue(DefaultEnableFlag)
) {
    StateDialog(
        state = state.errorDialogState,
        onDismissRequest = onDialogDismissRequest,
        onConfirmed = onDialogConfirmed
    )

    Surface(
        modifier = modifier,
        isLoading = state.isLoading
    ) {
        VaccineCategoryList(
            state = state,
            onUpcomingVaccinationClick = onUpcomingVaccinationClick,
            onVaccineCategoryItemClick = onVaccineCategoryItemClick,
            enableFlag = enableFlag
        )
    }
}

@Composable
fun UserVaccineCategories(
    modifier: Modifier = Modifier,
    viewModel: VaccineCategoriesViewModel = viewModel("params" to VaccineCategoriesParams(PatientInfo.User)),
    navigator: AppNavigator = navigator()
) {
    // Keyed on viewModel, so collection restarts only for a different view model instance. It is
    // cancelled when this composable leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.effects
            .collect {
                when (it) {
                    is VaccineCategoryViewEffect.NavigateToVaccineList -> {
                        // This effect pops the whole navigator instead of opening a new screen.
                        navigator.popAll()
                    }

                    is VaccineCategoryViewEffect.NavigateToVaccine -> navigator.openCategory(it.patient, it.code)
                    is VaccineCategoryViewEffect.NavigateToUpcomingVaccination -> navigator.openUpcomingVaccination(it.patient, it.code)
                }
            }
    }

    // Each new uiState value triggers recomposition with the latest state.
    val state by viewModel.uiState.collectAsState()

    // Dismiss requests are ignored, and only confirming the dialog sends ActionDismiss. Category
    // clicks pass just the category name, while upcoming clicks pass the whole item.
    VaccineCategoriesContent(
        modifier = modifier.padding(horizontal = CardTheme.dimensions.horizontalPadding),
        state = state,
        onDialogConfirmed = {
            viewModel.handleAction(VaccineCategoryViewAction.ActionDismiss)
        },
        onDialogDismissRequest = {},
        onVaccineCategoryItemClick = {
            viewModel.handleAction(VaccineCategoryViewAction.ActionCategoryClick(it.name))
        },
        onUpcomingVaccinationClick = {
            viewModel.handleAction(VaccineCategoryViewAction.ActionUpcomingClick(it))
        }
    )
}
