/*
 * Draws a full-width chat bubble whose content is a sticker image built from text. Clicking the
 * timestamped bubble sends text to copyClicked, and the same callback is also handed to the image.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import java.time.ZonedDateTime

/**
 * A chat bubble for [text]; clicking it passes [text] to [copyClicked].
 */
@Composable
fun StickerBubble(
    text: String,
    dateCreated: ZonedDateTime,
    groupInfo: BubblePosition,
    modifier: Modifier = Modifier,
    copyClicked: (text: String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = dimensionResource(2131165271)),
    ) {
        // The click handler ignores its own arguments and always passes this bubble's text.
        TimestampedBubble(
            dateCreated = dateCreated,
            onClick = { copyClicked(text) },
        ) {
            BubbleSurface(shape = BubbleShapes.groupPosition(groupInfo, false)) {
                // text is used as the image source here, not shown as words.
                StickerImage(source = text, copyClicked = copyClicked)
            }
        }
    }
}
