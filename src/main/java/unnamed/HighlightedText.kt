/*
 * Renders a clickable list row: a background column with a top spacer, then a row holding the text
 * and a trailing arrow icon, then a bottom spacer and a 1 dp divider. The text is rebuilt one
 * character at a time. Positions listed in indices get a 22 sp extra-bold span, while the rest use
 * the theme's bold style with highlightFontFamily.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList

/**
 * Weight-based lookup in this family lets the ExtraBold spans below resolve to the second font.
 */
val highlightFontFamily = FontFamily(
    Font(2131296257, FontWeight.Normal),
    Font(2131296258, FontWeight.ExtraBold)
)

@Composable
fun HighlightedText(
    text: String,
    indices: ImmutableList<Int>,
    modifier: Modifier = Modifier,
    onItemClick: () -> Unit
) {
    // These colors supply only the background; text, icon and divider colors are read from
    // AppTheme instead.
    val colors = LocalAppColors.current
    val spacing = LocalCardTheme.current
    Column(
        modifier = modifier
            .background(colors.background, RectangleShape)
            .clickable { onItemClick() }
    ) {
        // The top gap comes from the card theme's spacing, while the bottom gap uses AppTheme's
        // vertical spacing, so the two can differ.
        Spacer(modifier = Modifier.height(spacing.spacing))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Characters at the given indices are drawn larger and extra bold
            val annotatedText = buildAnnotatedString {
                // For text "abc" and indices [1], only "b" is enlarged. An index outside the text
                // never matches, and an empty list leaves the whole text in the base style.
                text.forEachIndexed { index, char ->
                    if (indices.contains(index)) {
                        withStyle(
                            style = SpanStyle(
                                fontSize = 22.sp,
                                fontWeight = FontWeight.ExtraBold
                            )
                        ) {
                            append(char)
                        }
                    } else {
                        append(char)
                    }
                }
            }

            // This starts from the theme's bold style and swaps only the font family, so the
            // unhighlighted characters take their size and weight from that style.
            val textStyle = AppTheme.typography.run {
                bold.copy(
                    fontFamily = highlightFontFamily
                )
            }
            // weight(1f) lets the text fill the width the arrow leaves, and long text is cut with
            // an ellipsis.
            Text(
                text = annotatedText,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppTheme.spacing.horizontal),
                color = AppTheme.colors.content,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = textStyle
            )
            // With a null contentDescription, the arrow is treated as decorative for
            // accessibility.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = null,
                tint = AppTheme.colors.content
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.spacing.vertical))
        HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
    }
}
