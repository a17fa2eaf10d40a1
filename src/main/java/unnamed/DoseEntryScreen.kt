/*
 * Lays out the vaccine-dose entry form: a back-arrow top bar, a dose and clinic form that fills
 * the remaining height, and a save button pinned at the bottom. Every value and event comes from
 * the caller, so the screen holds no state of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList

/**
 * Stateless: the caller owns uiState and must pass availableDoses as display labels, in the same
 * order as uiState.availableDoses.
 */
@Composable
fun DoseEntryScreen(
    uiState: AddVaccinationViewModel.UiState,
    availableDoses: ImmutableList<String>,
    dateText: String?,
    onDoseSelected: (Int) -> Unit,
    onDateClick: () -> Unit,
    onSaveClick: () -> Unit,
    onBackPressed: () -> Unit,
    onClinicNameChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    BackButton(onClick = onBackPressed)
                },
                backgroundColor = LocalAppColors.current.background,
                contentColor = LocalAppColors.current.onBackground,
            )
        },
        backgroundColor = LocalAppColors.current.background,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = LocalSpacing.current.screenHorizontal)
                .padding(bottom = LocalSpacing.current.screenBottom),
        ) {
            // The weighted container takes all height left over, which keeps the save button at
            // the bottom. Its content is enabled only once the vaccines have loaded.
            ContentContainer(
                modifier = Modifier.weight(1f),
                enabled = !uiState.isLoading,
            ) {
                // The selected dose is found by position: the chosen dose's index in
                // uiState.availableDoses selects the label at that index in availableDoses. An
                // index of -1, or one past the end, gives null, so nothing is shown as selected.
                VaccineDoseScreen(
                    vaccineName = uiState.vaccineName,
                    clinicName = uiState.clinicName.orEmpty(),
                    availableDoses = availableDoses,
                    onDoseSelected = onDoseSelected,
                    onSelectDate = onDateClick,
                    onClinicNameChanged = onClinicNameChanged,
                    selectedDose = uiState.chosenDose?.let { availableDoses.getOrNull(uiState.availableDoses.indexOf(it)) },
                    selectedDate = dateText,
                )
            }
            // Enabled only while uiState reports the form as saveable.
            TextPrimaryButton(
                text = stringResource(2131952846),
                modifier = Modifier,
                enabled = uiState.isSaveEnabled,
                onClick = onSaveClick,
            )
        }
    }
}
