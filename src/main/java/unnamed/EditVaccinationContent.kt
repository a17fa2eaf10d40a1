/*
 * Draws the edit dose screen from a single collected EditVaccinationState. Every tap or edit
 * becomes an EditVaccinationAction sent to the fragment's view model, so only the view model
 * decides what changes. The top bar holds cancel and, when the vaccine allows it, delete. The dose
 * form fills the remaining space above a full-width save button. Date picking is handed to
 * DatePickerAction, together with the fragment and the live state holder.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import kotlinx.collections.immutable.toImmutableList

/**
 * The edit dose screen of EditVaccinationFragment: the dose form of its view model's state, back
 * and (when the vaccine allows it) delete in the toolbar, and save below. The view model is the
 * fragment's own.
 */
@Composable
internal fun EditVaccinationContent(fragment: EditVaccinationFragment) {
    // Keyed on the fragment, so the provider lookup runs once per fragment rather than on every
    // recomposition. The provider returns the fragment-scoped instance either way.
    val viewModel = remember(fragment) { ViewModelProvider(fragment)[EditVaccinationViewModel::class.java] }
    // The holder itself is kept, not only its value, because DatePickerAction is given the holder.
    val stateHolder = viewModel.viewState.collectAsState()
    val state = stateHolder.value
    // The dose picker shows the keys of the doses map; an index picks the key at that place.
    val doseKeys = remember(state.doses) { state.doses.keys.toList() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.titleResource.asString(LocalContext.current)) },
                navigationIcon = {
                    IconButton(onClick = { viewModel.handleAction(EditVaccinationAction.Cancel) }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = stringResource(R.string.content_description_back))
                    }
                },
                actions = {
                    if (state.vaccine?.isFeatureSupportingDeletion == true) {
                        // Comparing with true means no delete button appears when the vaccine has
                        // not loaded yet or does not support deletion.
                        IconButton(onClick = { viewModel.handleAction(EditVaccinationAction.DeleteRequested) }) {
                            Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.button_delete))
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // getOrNull drops any dose index outside the key list. The clinic field shows and
            // edits the note text. selectedDose maps a value back to its key: with doses {"Dose 1"
            // to a, "Dose 2" to b} and dose b, it is "Dose 2", and it is null when nothing
            // matches. The date is shown in LocalDate's ISO year-month-day form.
            VaccineDoseScreen(
                vaccineName = state.vaccine?.displayName.orEmpty(),
                clinicName = state.text.orEmpty(),
                availableDoses = doseKeys.toImmutableList(),
                onDoseSelected = { index ->
                    doseKeys.getOrNull(index)?.let { viewModel.handleAction(EditVaccinationAction.DoseSelected(it)) }
                },
                onSelectDate = DatePickerAction(fragment, stateHolder),
                onClinicNameChanged = { viewModel.handleAction(EditVaccinationAction.NoteChanged(it)) },
                modifier = Modifier.weight(1f),
                selectedDose = state.doses.entries.firstOrNull { it.value == state.dose }?.key,
                selectedDate = state.date?.toString(),
            )
            // The button is disabled while a save is running, so a repeated tap cannot send a
            // second Save.
            Button(
                onClick = { viewModel.handleAction(EditVaccinationAction.Save) },
                enabled = state.canSave && !state.isSaving,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.vaccination_save))
            }
        }
    }
}
