/*
 * Renders a booking card: a header, then one line of text naming who collects and when. Text,
 * fonts and colours all come from the theme's composition locals and from string resources. The
 * sender's name is bolded wherever it first occurs in the formatted string. A formatted duration
 * is appended only when one is given and it is over 90 seconds.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import java.time.Duration
import java.time.ZonedDateTime

@Composable
fun BookingTimeSummary(
    headerTitle: String,
    headerHighlighted: Boolean,
    headerSubtitle: String?,
    imageLoader: ImageLoader,
    senderName: String,
    startTime: ZonedDateTime,
    textColor: Color,
    durationSeconds: Long?,
) {
    val dimensions = LocalDimensions.current
    val appColors = LocalAppColors.current
    val textStyles = LocalTextStyles.current

    Column(modifier = Modifier.padding(dimensions.medium)) {
        // The header is placed inside a ConstraintLayout, apart from the Row that holds the
        // summary text.
        ConstraintLayout {
            BookingHeader(headerTitle, headerHighlighted, headerSubtitle, imageLoader)
        }

        Row {
            val toCollectKey = stringResource(R.string.bookingListSummaryToCollect, senderName, DateFormatUtils.formatTime(startTime))
            // The span runs from the first occurrence of senderName to the end of that occurrence
            // in the localized string.
            val senderNameIndex = toCollectKey.indexOf(senderName)
            val endIndex = senderNameIndex + senderName.length

            val text = buildAnnotatedString {
                append(toCollectKey)
                addStyle(SpanStyle(fontWeight = FontWeight.Bold, color = textColor.copy(alpha = 0.6f)), senderNameIndex, endIndex)
                // With null or at most 90 seconds, no duration is added. For example, 125 seconds
                // takes the minutes branch and shows 2 minutes 5 seconds.
                if (durationSeconds != null && durationSeconds > 90) {
                    append(" ")
                    val duration = Duration.ofSeconds(durationSeconds)
                    append(
                        when {
                            durationSeconds < 60 -> UiText.ResourceText(R.string.bookingListDurationSecondsSingle, durationSeconds)
                            // toMinutesPart and toSecondsPart give the remainders, so 3725 seconds
                            // falls to the next branch as 1 h, 2 min, 5 s.
                            durationSeconds < 60 * 60 -> UiText.ResourceText(R.string.bookingListDurationMinutes, duration.toMinutesPart(), duration.toSecondsPart())
                            else -> UiText.ResourceText(R.string.bookingListDurationHours, duration.toHoursPart(), duration.toMinutesPart(), duration.toSecondsPart())
                        }.asString(LocalContext.current)
                    )
                }
            }

            Text(text = text, style = textStyles.bodyS, color = appColors.text)
        }
    }
}
