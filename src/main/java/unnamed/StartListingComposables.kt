package unnamed

import android.text.style.URLSpan
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.HtmlCompat
import kotlinx.collections.immutable.ImmutableList

// The start listing screen's pieces: its linked HTML text, the selling points and the message
// dialog.

/**
 * Text given as HTML (parsed with flags); its links are drawn in linkStyle, and tapping one hands
 * its url to onLinkClick.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    onLinkClick: (String) -> Unit,
    flags: Int,
    linkStyle: SpanStyle,
) {
    val spanned = remember(text, flags) { HtmlCompat.fromHtml(text, flags) }
    val annotated = buildAnnotatedString {
        append(spanned.toString())
        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            addStyle(linkStyle, start, end)
            addStringAnnotation("url", span.url, start, end)
        }
    }
    ClickableText(text = annotated, modifier = modifier, style = style) { offset ->
        annotated.getStringAnnotations("url", offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
    }
}

/**
 * The clinic's selling points, each its title over its description.
 */
@Composable
fun ListingBulletList(bullets: ImmutableList<ListingBullet>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        bullets.forEach { bullet ->
            Text(
                text = bullet.title.asString(context),
                modifier = Modifier.padding(top = AppTheme.dimensions.medium),
                style = AppTheme.typography.subtitle2,
            )
            Text(text = bullet.description.asString(context), style = AppTheme.typography.subtitle4)
        }
    }
}

/**
 * A message with a single OK button.
 */
@Composable
fun MessageDialog(message: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.ok)) }
        },
        text = { Text(text = message) },
    )
}
