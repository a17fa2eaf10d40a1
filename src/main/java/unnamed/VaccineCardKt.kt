/*
 * Lays out a card with the patient name, the vaccine name, a divider and an add-dose button whose
 * clicks go to onAddDoseClicked. A close button appears only when showAddDose is true and
 * onDismiss is non-null. showAddDose defaults to whatever FeatureFlags returns for
 * ShowAddDoseFlag, so callers may override it.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun VaccineCard(
    patientName: String,
    vaccineName: String,
    onAddDoseClicked: () -> Unit,
    onDismiss: (() -> Unit)?,
    modifier: Modifier = Modifier,
    showAddDose: Boolean = FeatureFlags.get(ShowAddDoseFlag),
) {
    // The caller's modifier is applied first, then the medium horizontal padding inside it.
    Column(
        modifier = modifier
            .padding(horizontal = AppTheme.spacing.medium)
    ) {

        // The children are spaced extraSmall apart. The small Spacers at the top and bottom add to
        // that spacing, so the texts sit a small gap plus an extraSmall gap from the column's
        // edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.small),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall)
        ) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))

            Text(
                text = patientName,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )

            Text(
                text = vaccineName,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.subtitle
            )

            Spacer(modifier = Modifier.height(AppTheme.spacing.small))

            // Both conditions must hold. With the flag on but no onDismiss, or a handler given but
            // the flag off, no button is drawn.
            if (showAddDose && onDismiss != null) {
                DismissButton(onClick = onDismiss)
            }
        }

        Divider(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally)
        )

        // The label comes from the bta_add_dose string resource, and the button is padded by the
        // medium spacing on all sides.
        TextPrimaryButton(
            text = stringResource(R.string.bta_add_dose),
            modifier = Modifier.padding(AppTheme.spacing.medium),
            onClick = onAddDoseClicked
        )
    }
}

/** The toggle of VaccineCard's dismiss button; off by default, as the other screen-part toggles. */
internal val ShowAddDoseFlag = FeatureToggle("vaccine_show_add_dose", "Vaccine card dismiss button", "Shows the dismiss button on the vaccine card of a patient's vaccinations", false)

/** The close icon button that dismisses the vaccine card. */
@Composable
private fun DismissButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The content description comes from a string resource, so screen readers can announce the
        // icon-only button.
        Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.dismiss_button))
    }
}
