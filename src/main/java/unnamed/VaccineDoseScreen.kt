/*
 * Shows a scrollable form for recording a vaccine dose. Below the title it has a dose dropdown, a
 * tap-to-pick date field and, when a feature flag is on, an editable clinic name field. The screen
 * holds no state of its own: values come in as parameters, and every change goes back through the
 * callbacks. Dose choices are returned as positions in availableDoses, not as strings.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

@Composable
fun VaccineDoseScreen(
    vaccineName: String,
    clinicName: String,
    availableDoses: ImmutableList<String>,
    onDoseSelected: (Int) -> Unit,
    onSelectDate: () -> Unit,
    onClinicNameChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    selectedDose: String? = null,
    selectedDate: String? = null,
) {
    // A null selection is shown as empty text rather than as a placeholder value.
    val doseText = selectedDose ?: ""
    val dateText = selectedDate ?: ""
    val interactionSource = remember { MutableInteractionSource() }

    // The lambda is remembered against the list and the callback, so it is rebuilt only when one
    // of them changes. indexOf passes -1 for a dose not in the list and the first index when a
    // dose appears twice.
    val dropdownOnValueChanged = remember(availableDoses, onDoseSelected) {
        { dose: String ->
            onDoseSelected(availableDoses.indexOf(dose))
        }
    }

    // Scrolling and top padding come before the caller's modifier, so any size or padding the
    // caller passes applies inside the scrolled area.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(top = AppTheme.dimens.topPadding)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
    ) {
        styledText(
            vaccineName,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.title,
        )

        ExposedDropdown(
            value = doseText,
            items = availableDoses,
            label = stringResource(R.string.vaccine_dose),
            onValueChange = dropdownOnValueChanged,
            placeholder = "",
            modifier = Modifier.fillMaxWidth(),
        )

        // The field is disabled and read-only, so typing is impossible and onValueChange ignores
        // input. The date changes only through onSelectDate, which the clickable modifier triggers
        // with a button role.
        LabeledTextField(
            value = dateText,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.field)
                .clickable(enabled = true, role = Role.Button, onClick = onSelectDate),
            enabled = false,
            readOnly = true,
            textStyle = LabeledTextFieldDefaults.textStyle(),
            label = stringResource(R.string.vaccine_date_of_immunization),
            trailingIcon = VaccineFieldIcons.dateIcon,
            interactionSource = interactionSource,
            colors = LabeledTextFieldDefaults.colors(
                Color.Transparent,
                AppTheme.colors.primaryText,
                AppTheme.colors.outline,
                AppTheme.colors.secondaryText,
            ),
        )

        // The flag value is cast to Boolean, so a value of any other type throws
        // ClassCastException while the screen is composed.
        if (FeatureFlags.get(FeatureFlag.clinicNameField) as Boolean) {
            LabeledTextField(
                value = clinicName,
                onValueChange = onClinicNameChanged,
                modifier = Modifier
                    .fillMaxWidth(),
                label = stringResource(R.string.vaccine_clinic_name),
            )
        }
    }
}
