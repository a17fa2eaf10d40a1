/*
 * Renders a heading from a string resource, followed by one bulleted row per offer string. Each
 * row draws its bullet as inline text content. The annotated string holds a space, a placeholder
 * tagged "[listIndicator]" and another space. The map fills that placeholder with a small circle
 * in the row's color. The offer text then follows in the same row, using the row's style.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.em
import kotlinx.collections.immutable.ImmutableList

@Composable
fun OffersList(
    offersList: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.what_you_offer),
            modifier = Modifier.padding(bottom = LocalDimensions.current.spacingMedium),
            style = LocalPatientTextStyles.current.heading3,
        )

        // Items appear in list order, and an empty list leaves only the heading.
        offersList.forEach { offer ->
            OffersListItem(text = offer)
        }
    }
}

@Composable
fun OffersListItem(
    text: String,
    color: Color = LocalContentColor.current,
    style: TextStyle = LocalPatientTextStyles.current.bodyS,
) {
    val bullet = "\u2022"
    val annotatedString = buildAnnotatedString {
        append(' ')
        // The bullet character is only the alternate text for the placeholder. What is drawn is
        // the circle from inlineContentMap, found through the same "[listIndicator]" id.
        appendInlineContent("[listIndicator]", bullet)
        append(' ')
    }

    // The placeholder size is in em, so it scales with the style's font size. For example, a 16sp
    // body gives a dot about 0.3 × 16 = 4.8sp wide and tall, centred vertically on the line.
    val inlineContentMap = mapOf(
        "[listIndicator]" to InlineTextContent(
            Placeholder(
                0.3.em,
                0.3.em,
                PlaceholderVerticalAlign.Center,
            ),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(color),
            )
        },
    )

    Row {
        BasicText(
            text = annotatedString,
            style = style.copy(color = color),
            inlineContent = inlineContentMap,
        )

        // The offer text gets style through LocalTextStyle rather than as an argument, so the Text
        // uses it as its default style.
        CompositionLocalProvider(LocalTextStyle provides style) {
            Text(text = text)
        }
    }
}
