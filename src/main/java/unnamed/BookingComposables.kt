/*
 * Renders a full-width card showing whether a care unit is open and offering up to two booking
 * actions. isOpen chooses the status icon, the status text and its colour, and whether the phone
 * button is enabled, while the two show flags only decide which buttons appear at all. Clicks go
 * straight to the caller's lambdas, so the card keeps no state of its own and redraws only from
 * its parameters.
 */
package unnamed

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.Surface
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun BookingComposables(
    onBookUrgentTreatmentCentreClicked: () -> Unit,
    onCallBookingClicked: () -> Unit,
    isOpen: Boolean,
    showBookUrgentTreatmentCentre: Boolean,
    openTimesToday: String,
    plannedOpeningHours: String,
    modifier: Modifier = Modifier,
    showCallBooking: Boolean = true
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = AppTheme.shapes.large,
        color = AppTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.spacing.cardPadding),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.sectionSpacing)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.textSpacing)
            ) {
                // contentDescription is null, so screen readers skip the icon and rely on the
                // status text below it.
                Image(
                    painter = if (isOpen) {
                        painterResource(id = R.drawable.status_ok)
                    } else {
                        painterResource(id = R.drawable.status_error)
                    },
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.spacing.iconSize)
                )
                val textToDisplay = if (isOpen) {
                    // openTimesToday is only used in this branch; when the unit is closed it is
                    // ignored and a fixed message is shown.
                    stringResource(id = R.string.careUnitOpenAndClose, openTimesToday)
                } else {
                    stringResource(id = R.string.careUnitClosedToday)
                }
                val textColor = if (isOpen) {
                    AppTheme.colors.primary
                } else {
                    AppTheme.colors.secondary
                }
                // The top padding adds to the column's spacedBy gap, so this text sits twice
                // textSpacing below the icon.
                Text(
                    text = textToDisplay,
                    modifier = Modifier.padding(top = AppTheme.spacing.textSpacing),
                    style = AppTheme.typography.bodyLarge.copy(color = textColor),
                )
                // plannedOpeningHours is shown unchanged whether the unit is open or closed.
                Text(
                    text = plannedOpeningHours,
                    color = AppTheme.colors.primary
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.sectionSpacing)
            ) {
                if (showBookUrgentTreatmentCentre) {
                    // These colours come from the material3 ButtonDefaults, while the outlined
                    // button below uses the material ButtonDefaults imported at the top.
                    PrimaryButton(
                        onClick = onBookUrgentTreatmentCentreClicked,
                        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                            containerColor = AppTheme.colors.accent
                        )
                    ) {
                        Text(text = stringResource(id = R.string.urgent_care_book_in_app))
                    }
                }
                // showCallBooking defaults to true, so callers opt out; with both flags false this
                // column renders nothing.
                if (showCallBooking) {
                    // Calling is only possible while the care unit is open
                    OutlinedButton(
                        onClick = onCallBookingClicked,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = isOpen,
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = AppTheme.colors.accent
                        )
                    ) {
                        Text(text = stringResource(id = R.string.urgent_care_book_phone))
                    }
                }
            }
        }
    }
}
