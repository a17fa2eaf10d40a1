/*
 * Draws a clinic's schedule as a single card. ClinicScheduleScreen stacks the clinic name, the
 * unit name, an optional HTML-formatted unit description and one DaySlotList per day, with
 * dividers between days. DaySlotList shows the day label and wraps that day's times into outlined
 * TimeSlotChip items inside a FlowRow. Corner radius, border thickness and colours are read from
 * LocalCardTheme, LocalSurfaceColors and AppTheme, so those must be provided above these
 * composables.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ClinicScheduleScreen(
    clinicName: String,
    unitName: String,
    unitDescription: String,
    daySlots: ImmutableList<DaySlot>,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(LocalCardTheme.current.cornerRadius),
        color = LocalSurfaceColors.current.card,
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        ) {
            Text(clinicName, color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleMedium)
            Text(unitName, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyLarge)
            // An empty description is skipped entirely, so the column gets no blank text and no
            // extra spacedBy gap.
            if (unitDescription.isNotEmpty()) {
                FormattedText(
                    unitDescription,
                    style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.textPrimary)
                )
            }
            daySlots.forEachIndexed { index, daySlot ->
                DaySlotList(daySlot.day, daySlot.slots)
                // Dividers go only between days: with three days, indexes 0 and 1 get one and
                // index 2 does not, so there is no trailing line, and a single day gets none.
                if (index < daySlots.size - 1) {
                    HorizontalDivider()
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DaySlotList(
    day: UiText,
    slots: ImmutableList<String>,
) {
    // The context is read here because UiText.asString takes it to turn the day label into a
    // string.
    val context = LocalContext.current

    Column { Text(day.asString(context), color = AppTheme.colors.textSecondary, style = AppTheme.typography.labelLarge)
        Spacer(Modifier.height(AppTheme.spacing.medium))
        // FlowRow wraps chips onto a new line when the row fills. Medium gaps separate chips
        // horizontally and small gaps separate the wrapped lines.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            // An empty slots list leaves only the day label and the spacer under it.
            slots.forEach { slot ->
                TimeSlotChip(slot)
            }
        }
    }
}

/** The unit's description, its HTML markup (if any) shown as styled text. */
@Composable
private fun FormattedText(text: String, style: TextStyle) {
    Text(AnnotatedString.fromHtml(text), style = style)
}

/** One free time of the day, as a small outlined chip. */
@Composable
private fun TimeSlotChip(time: String) {
    // Chip corners and border width come from the same card theme as the outer card, so chips keep
    // its shape.
    Surface(
        shape = RoundedCornerShape(LocalCardTheme.current.cornerRadius),
        border = BorderStroke(LocalCardTheme.current.thickness, AppTheme.colors.textSecondary),
        color = AppTheme.colors.background,
    ) {
        Text(
            time,
            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.labelLarge,
        )
    }
}
