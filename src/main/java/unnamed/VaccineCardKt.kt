package unnamed

import androidx.compose.material.Text as AppText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Shows the patient and vaccine names, an optional dismiss button, a divider and an add-dose
 * button.
 */
@Composable
fun VaccineCard(
    patientName: String,
    vaccineName: String,
    onAddDoseClicked: () -> Unit,
    onDismiss: (() -> Unit)?,
    modifier: Modifier = Modifier,
    showAddDose: Boolean = FeatureFlags.get(ShowAddDoseFlag),
) {
    Column(
        modifier = modifier
            .padding(horizontal = ClinicalNotesTheme.getSpacing().medium)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ClinicalNotesTheme.getSpacing().small),
            verticalArrangement = Arrangement.spacedBy(ClinicalNotesTheme.getSpacing().extraSmall)
        ) {
            Spacer(modifier = Modifier.height(ClinicalNotesTheme.getSpacing().small))

            AppText(
                text = patientName,
                color = ClinicalNotesTheme.getColors().textPrimary,
                style = ClinicalNotesTheme.getTypography().vaccineCardTitle
            )

            AppText(
                text = vaccineName,
                color = ClinicalNotesTheme.getColors().textSecondary,
                style = ClinicalNotesTheme.getTypography().vaccineCardSubTitle
            )

            Spacer(modifier = Modifier.height(ClinicalNotesTheme.getSpacing().small))

            // The dismiss button needs both the flag and a callback; a null onDismiss hides it
            // whatever the flag says.
            if (showAddDose && onDismiss != null) {
                DismissButton(onClick = onDismiss)
            }
        }

        // weight(1f) gives the divider whatever height the outer column has left over.
        CardDivider(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally)
        )

        // The add-dose button is always shown, whatever showAddDose is.
        TextPrimaryButton(
            text = stringResource(R.string.bta_add_dose),
            modifier = Modifier.padding(ClinicalNotesTheme.getSpacing().medium),
            onClick = onAddDoseClicked
        )
    }
}
