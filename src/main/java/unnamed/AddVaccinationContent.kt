package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.collections.immutable.toImmutableList

/**
 * The add dose screen of AddVaccinationFragment: DoseEntryScreen of the view model's state. Doses
 * are listed as the edit screen keys them, the date comes from the date picker (no later than
 * today), and back is the activity's back.
 */
@Composable
internal fun AddVaccinationContent(viewModel: AddVaccinationViewModel) {
    val state = viewModel.state.collectAsState().value
    // The fragment's context wraps the activity, whose fragment manager shows the picker.
    val activity = LocalContext.current.findActivity() as FragmentActivity
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val title = activity.getString(R.string.set_vaccination_date)
    DoseEntryScreen(
        uiState = state,
        availableDoses = state.availableDoses.map { dose ->
            when (dose) {
                is VaccineDose.Numbered -> dose.toString()
                is VaccineDose.ByAge -> dose.age.toString()
            }
        }.toImmutableList(),
        dateText = state.chosenDate?.toString(),
        onDoseSelected = { viewModel.handleAction(AddVaccinationViewModel.Action.SelectDose(it)) },
        onDateClick = {
            showDatePicker(activity.supportFragmentManager, title, state.chosenDate, LocalDate.now()) { selection ->
                if (selection != null) {
                    val date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate()
                    viewModel.handleAction(AddVaccinationViewModel.Action.SelectDate(date))
                }
            }
        },
        onSaveClick = { viewModel.handleAction(AddVaccinationViewModel.Action.Save) },
        onBackPressed = { backDispatcher?.onBackPressed() },
        onClinicNameChanged = { viewModel.handleAction(AddVaccinationViewModel.Action.ClinicNameChanged(it)) },
    )
}
