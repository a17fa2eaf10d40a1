/*
 * Draws the postponed-until panel from one timestamp. It has an optional row of five equal-width
 * icons over an accent divider, an accent banner naming when the postponement ends, and a line
 * giving the days that remain. DateFormatUtils turns postponedUntil into both the banner time and
 * the day count, so these parts change together when the timestamp changes. The banner's trailing
 * slot holds either the postponed-times button, built with onPostponedTimesClicked, or a spacer of
 * the same height, depending on isLoading.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime

/**
 * Each icon takes weight 1 with fill, so the icons in one row split its width equally; with five
 * icons each gets a fifth. The padding is applied inside that slot, which shrinks the drawn icon
 * but not the slot.
 */
@Composable
fun RowScope.PostponedIcon(
    iconRes: Int,
    tint: Color = Color.Unspecified,
    padding: Dp = 0.dp
) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.weight(1f, fill = true).padding(padding),
        tint = tint
    )
}

@Composable
fun PostponedUntilContent(
    postponedUntil: ZonedDateTime,
    isLoading: Boolean,
    showTimes: Boolean,
    onPostponedTimesClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.padding(AppTheme.spacing.medium)) {
        Spacer(Modifier.height(AppTheme.spacing.large))
        // With showTimes false the icon row and divider are left out entirely, and the banner
        // follows directly after the top spacer.
        if (showTimes) {
            Row(
                modifier = Modifier.fillMaxWidth().height(50.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                PostponedIcon(2131230918)
                PostponedIcon(2131230919)
                PostponedIcon(2131230920)
                PostponedIcon(2131230921)
                PostponedIcon(2131230894, AppTheme.colors.accent, AppTheme.spacing.small)
            }
            Divider(
                modifier = Modifier.padding(vertical = AppTheme.spacing.small),
                color = AppTheme.colors.accent,
                thickness = 2.dp
            )
        }
        Row(
            modifier = Modifier
                .padding(vertical = AppTheme.spacing.small)
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.accent),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textModifier = Modifier.padding(horizontal = AppTheme.spacing.medium).weight(1f)
            val context = LocalContext.current
            // Today gives only the time. Any other day puts the relative day and a space in front
            // of the time, so a time tomorrow reads as the relative-day text followed by the time.
            val timeStr = if (DateFormatUtils.isToday(postponedUntil)) {
                DateFormatUtils.formatTime(postponedUntil)
            } else {
                DateFormatUtils.formatRelativeDay(postponedUntil, context) + " " +
                    DateFormatUtils.formatTime(postponedUntil)
            }
            // The formatted time is the only format argument of the banner string.
            Text(
                text = stringResource(2131951809, timeStr),
                modifier = textModifier,
                color = AppTheme.colors.onAccent,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.title
            )
            if (isLoading) {
                PostponedTimesButton(onPostponedTimesClicked) {
                    PostponedTimesButtonContent()
                }
            } else {
                // Keeps the row as tall as it is with the button shown
                Spacer(Modifier.height(AppTheme.spacing.iconButtonSize))
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.medium)
        ) {
            Text(
                text = buildAnnotatedString {
                    // The prefix stays in the body style; only the day count after the space gets
                    // the emphasis font family.
                    append(stringResource(2131951813))
                    append(" ")
                    withStyle(SpanStyle(fontFamily = AppTheme.typography.bodyEmphasis.fontFamily)) {
                        // daysUntil is passed twice: once to pick the plural form and once as the
                        // number put into it, so a result of 1 selects the singular form and shows
                        // 1.
                        append(
                            pluralStringResource(
                                2131820546,
                                DateFormatUtils.daysUntil(postponedUntil),
                                DateFormatUtils.daysUntil(postponedUntil)
                            )
                        )
                    }
                },
                color = AppTheme.colors.accent,
                style = AppTheme.typography.body
            )
        }
        Spacer(Modifier.height(AppTheme.spacing.extraLarge))
    }
}
