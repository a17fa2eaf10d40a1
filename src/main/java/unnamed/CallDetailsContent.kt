/*
 * Shows a call's details as a column with two parts: a header and one line of text. The header is
 * built inside a ConstraintLayout from the caller, direction, type and callState values. The line
 * of text is assembled in steps. The start time is formatted first, then placed with the display
 * name into a string resource. The name's span inside that text is then drawn bold, in the
 * durationMillis colour at 60% alpha.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import java.time.ZonedDateTime

@Composable
fun CallDetailsContent(
    callerName: String,
    isOutgoing: Boolean,
    callType: String?,
    callState: ImageLoader,
    displayName: String,
    startTime: ZonedDateTime,
    durationMillis: Color
) {
    Column(modifier = Modifier.padding(LocalSpacing.current.contentPadding)) {

        ConstraintLayout {
            BookingHeader(callerName, isOutgoing, callType, callState)
        }

        Row {
            val time = DateFormatUtils.formatTime(startTime)

            // The resource receives the display name and then the formatted time as its format
            // arguments, so this order must match its placeholders.
            val logStateText = stringResource(2131951868, displayName, time)

            // Highlight the display name inside the formatted text
            val nameStart = logStateText.indexOf(displayName)
            // The text is appended whole and only the name's range is restyled. Because indexOf
            // finds the first occurrence, only the first match is highlighted if the name appears
            // more than once.
            val annotatedText = buildAnnotatedString {
                append(logStateText)
                addStyle(
                    SpanStyle(color = durationMillis.copy(alpha = 0.6f), fontWeight = FontWeight.Bold),
                    nameStart,
                    nameStart + displayName.length
                )
            }

            Text(
                annotatedText,
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.body
            )
        }

    }
}
