/*
 * Draws a clickable card for one clinic: its name, address, a divider, the unit name, then a
 * coloured status dot beside the closest time slot text. Only when the clinic is bookable does it
 * add a second divider and a full-width button. Tapping the card surface or the button calls the
 * same onCardClicked callback. Card shape, background and elevation come from composition locals,
 * and spacing, colors and typography come from AppTheme. The button label is chosen from the
 * appointment source by a private extension.
 */
@file:JvmName("ClinicCardKt2")

package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.elnefen.booking.models.AppointmentSource

/**
 * The clickable Surface overload that takes onClick needs the experimental Material API opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ClinicCard(
    clinicName: String,
    clinicAddress: String,
    unitName: String,
    closestTimeSlotText: UiText,
    isBookable: Boolean,
    onCardClicked: () -> Unit,
    appointmentSource: AppointmentSource,
    modifier: Modifier = Modifier,
) =
    Surface(
        modifier = modifier.fillMaxWidth(),
        onClick = onCardClicked,
        shape = RoundedCornerShape(LocalCardTheme.current.cornerRadius),
        color = LocalColors.current.background,
        elevation = LocalCardTheme.current.cardElevation,
    ) {
        // The bottom padding is smaller than the other sides, so a trailing spacer or button sits
        // closer to the card edge.
        Column(
            Modifier
                .padding(
                    start = AppTheme.spacing.medium,
                    top = AppTheme.spacing.medium,
                    end = AppTheme.spacing.medium,
                    bottom = AppTheme.spacing.small,
                ),
        ) {
            Text(
                text = clinicName,
                modifier = Modifier.padding(bottom = AppTheme.spacing.xsmall),
                color = AppTheme.colors.text,
                style = AppTheme.typography.headline,
            )
            Text(
                text = clinicAddress,
                color = AppTheme.colors.textLow,
                style = AppTheme.typography.body,
            )
            // Equal small spacers above and below keep the divider centred between the address and
            // the unit name.
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            Divider()
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            Text(
                text = unitName,
                color = AppTheme.colors.text,
                style = AppTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dot uses the accent color for a bookable clinic and the low-emphasis inverse
                // text color otherwise.
                val containerColor =
                    if (isBookable) AppTheme.colors.accent
                    else AppTheme.colors.inverseTextLow
                // Keying remember on the color reuses the same draw lambda across recompositions
                // and builds a new one only when isBookable flips the color.
                Canvas(
                    modifier = Modifier.size(12.dp),
                    onDraw = remember(containerColor) { BackgroundDrawer(containerColor) },
                )
                Spacer(modifier = Modifier.width(AppTheme.spacing.small))
                // UiText is resolved to a string with the current Android context, so both
                // resource-backed and literal texts can be shown.
                Text(
                    text = closestTimeSlotText.asString(LocalContext.current),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            // A clinic that is not bookable ends after the spacer above, with no divider and no
            // call-to-action button.
            if (isBookable) {
                Divider()
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                TertiaryButton(
                    onClick = onCardClicked,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(contentColor = AppTheme.colors.action),
                ) { Text(appointmentSource.getCtaText()) }
            }
        }
    }

/** The booking button label of a clinic card, by where its appointments are booked. */
@Composable
private fun AppointmentSource.getCtaText(): String = stringResource(
    when (this) {
        // TAKECARE and COLLABODOC share one label. This when is used as an expression with no else
        // branch, so it compiles only while these branches cover every AppointmentSource value.
        AppointmentSource.TAKECARE, AppointmentSource.COLLABODOC -> R.string.urgent_care_book_collabodoc
        AppointmentSource.STATIC_LIGHT_EMERGENCY_1177 -> R.string.urgent_care_book_1177
        AppointmentSource.STATIC_LIGHT_EMERGENCY_PHONE -> R.string.urgent_care_book_phone
        AppointmentSource.DOKTOR_BOOKING -> R.string.urgent_care_book_in_app
    }
)
