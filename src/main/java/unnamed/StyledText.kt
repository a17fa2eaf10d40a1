/*
 * Two composable wrappers around BasicText, one for AnnotatedString and one for String. Each works
 * out a single text color, merges it into the style and passes its other arguments through
 * unchanged. The default style comes from LocalStyledTextStyle, which gives TextStyle.Default when
 * nothing is provided. Each overload has its own no-op layout callback as the default.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

// Style used by styledText when no explicit style is passed.
val LocalStyledTextStyle = compositionLocalOf(defaultFactory = DefaultStyleProvider)

/**
 * AnnotatedString overload; the String overload below repeats its color logic line for line.
 */
@Composable
@JvmName("styledText")
fun styledText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = NoOpLayoutCallback,
    style: TextStyle = LocalStyledTextStyle.current
) {
    // Explicit color first, then the style's color, then the ambient content color.
    val textColor = if (color != Color.Unspecified) {
        color
    } else {
        val styleColor = style.color
        if (styleColor != Color.Unspecified) {
            styleColor
        } else {
            // The copy replaces the ambient color's own alpha with LocalContentAlpha. For example,
            // opaque black with a content alpha of 0.74 becomes black at 0.74.
            LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        }
    }
    // The style is merged only when the resolved color differs from the style's own color. When
    // the style already has a color and no explicit color is given, the style is passed through as
    // it is.
    val mergedStyle = if (textColor != style.color) style.merge(TextStyle(color = textColor)) else style
    BasicText(
        text = text,
        modifier = modifier,
        style = mergedStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}

/**
 * String overload with the same color resolution and merge as the AnnotatedString overload.
 */
@Composable
@JvmName("styledText")
fun styledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = NoOpResultHandler,
    style: TextStyle = LocalStyledTextStyle.current
) {
    // Explicit color first, then the style's color, then the ambient content color.
    val textColor = if (color != Color.Unspecified) {
        color
    } else {
        val styleColor = style.color
        if (styleColor != Color.Unspecified) {
            styleColor
        } else {
            LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        }
    }
    val mergedStyle = if (textColor != style.color) style.merge(TextStyle(color = textColor)) else style
    BasicText(
        text = text,
        modifier = modifier,
        style = mergedStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}
