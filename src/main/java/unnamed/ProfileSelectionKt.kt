/*
 * Composable list of selectable profiles followed by an add-child button. The selection lives in
 * remembered state, and each toggle builds a new list and reports it through onNewSelection.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ProfileSelectionList(
    profiles: ImmutableList<ProfileEntry>,
    multiSelect: Boolean,
    onNewSelection: (List<PatientData>) -> Unit,
    onAddChild: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts with every profile selected, and because it is remembered without keys, later changes
    // to profiles do not reset it.
    val selectedProfiles = remember {
        mutableStateOf(
            profiles.map { it.patient }
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
    ) {
        // Items are shown in order of the patient type's enum ordinal, so all entries of the first
        // type come before those of the second.
        profiles.sortedBy { it.patient.type.ordinal }.map { it.patient }.forEach { patient ->
            ProfileItem(
                profile = patient.type,
                name = patient.name,
                isSelected = selectedProfiles.value.contains(patient),
                isMultiselect = multiSelect,
                onSelectionChange = remember(patient, onNewSelection) {
                    {
                        // A new list is built and assigned so the state value changes and the
                        // items recompose, while the old list is left untouched.
                        val profiles = selectedProfiles.value.toMutableList()
                        if (it) {
                            profiles.add(patient)
                        } else {
                            profiles.remove(patient)
                        }
                        selectedProfiles.value = profiles
                        onNewSelection(selectedProfiles.value)
                    }
                }
            )
        }

        ClickableIcon(
            modifier = Modifier.padding(bottom = LocalSpacing.current.medium).padding(horizontal = 2.dp),
            onClick = onAddChild
        )
    }
}
