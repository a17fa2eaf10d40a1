/*
 * Finds the web links in a staff message, underlines each one and tags it with a "url" annotation,
 * then draws the bubble. Tapping the text looks up that annotation at the tapped offset. The outer
 * bubble's click and a tap on plain text both copy the whole message. The fixed file name lets
 * Java callers reach the composable as show.
 */
@file:JvmName("StaffMessageBubble")

package unnamed

import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import coil.ImageLoader
import java.time.ZonedDateTime

/**
 * A staff member's text in the chat v2 list: their picture or initials, name and title over the
 * text, in the bubble shape of its place in the group (the error colour when it failed). A link in
 * the text opens through [onLinkClick]; a click elsewhere copies the text.
 */
@Composable
@JvmName("show")
fun StaffMessageBubble(
    text: String,
    created: ZonedDateTime,
    displayName: String,
    title: String?,
    avatarUrl: String?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    initials: String,
    showInitials: Boolean,
    groupInfo: BubblePosition,
    isError: Boolean,
    imageLoader: ImageLoader,
    onCopy: (String) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // Each match of the platform's web-URL pattern becomes an inclusive range, start until end.
    // generateSequence stops at the first null, which comes once find reports no more matches. For
    // example, a match from offset 4 to end offset 10 gives the range 4..9.
    val links = Patterns.WEB_URL.matcher(text).let { m -> generateSequence { if (m.find()) m.start() until m.end() else null }.toList() }
    val annotated = buildAnnotatedString {
        append(text)
        links.forEach { range ->
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), range.first, range.last + 1)
            addStringAnnotation("url", text.substring(range.first, range.last + 1), range.first, range.last + 1)
        }
    }
    // The bubble's own click also copies, so taps outside the text area behave like taps on plain
    // text.
    TimestampedBubble(dateCreated = created, modifier = modifier, onClick = { onCopy(text) }) {
        BubbleSurface(shape = groupInfo.paddingFor(false), color = if (isError) AppTheme.colors.errorContainer else LocalAppColors.current.bubbleBackground) {
            Column(Modifier.padding(AppTheme.spacing.medium)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BookingHeader(initials, showInitials, avatarUrl, imageLoader)
                    Column(Modifier.padding(start = AppTheme.spacing.small)) {
                        Text(text = displayName, style = AppTheme.typography.subtitle)
                        title?.let { Text(text = it, style = AppTheme.typography.labelXs, color = AppTheme.colors.textSecondary) }
                    }
                }
                // Only an offset inside an annotated range yields a url; any other offset gets no
                // annotation and falls back to onCopy.
                ClickableText(
                    text = annotated,
                    style = textStyle ?: AppTheme.typography.body,
                    onClick = { offset ->
                        val url = annotated.getStringAnnotations("url", offset, offset).firstOrNull()?.item
                        if (url != null) onLinkClick(url) else onCopy(text)
                    },
                )
            }
        }
    }
}
