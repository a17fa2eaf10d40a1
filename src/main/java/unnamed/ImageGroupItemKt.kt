/*
 * Shows one image from a group as a chat bubble. It is aligned to the end for the user's own
 * messages and to the start otherwise. The bubble sits inside the undo and upload buttons, which
 * appear only for own messages. showUpload highlights the undo button. showCaption turns on both
 * the discard button, which calls uploadFailedInfoClicked, and the caption under the image. The
 * bubble's shape comes from its position in the group and from which side it is on.
 */
@file:JvmName("ImageGroupItemKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.ImageLoader

@Composable
@JvmName("show")
fun ImageGroupItem(
    image: Any?,
    widthFraction: Float,
    groupInfo: BubblePosition,
    isOwnMessage: Boolean,
    showCaption: Boolean,
    showUndo: Boolean,
    showUpload: Boolean,
    caption: String?,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    undoClicked: () -> Unit,
    imageClicked: () -> Unit,
    uploadFailedInfoClicked: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = if (isOwnMessage) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // The wrapper gets no upload-again button and an empty upload-again action. Image taps
        // reach imageClicked only through the surface's clickable modifier.
        UndoUploadButtons(
            showButtons = isOwnMessage,
            showUndo = showUndo,
            undoHighlighted = showUpload,
            showUploadAgain = false,
            showDiscard = showCaption,
            undoClicked = undoClicked,
            uploadAgainClicked = { },
            discardClicked = uploadFailedInfoClicked,
        ) {
            // The caption is aligned to the same side as the bubble.
            Column(
                horizontalAlignment = if (isOwnMessage) Alignment.End else Alignment.Start,
            ) {
                BubbleSurface(
                    shape = groupInfo.paddingFor(isOwnMessage),
                    color = LocalAppColors.current.surface,
                    modifier = Modifier.clickable(onClick = imageClicked),
                ) {
                    // imageRowContent returns a composable lambda, which is invoked at once so the
                    // image is drawn inside the surface.
                    imageRowContent(widthFraction, image, imageLoader)()
                }

                // The caption is drawn only when showCaption is true and caption is not null. An
                // empty string still takes up a Text.
                if (showCaption) {
                    caption?.let {
                        Text(
                            text = it,
                            style = LocalTextStyles.current.labelS,
                            color = LocalAppColors.current.textSecondary,
                        )
                    }
                }
            }
        }
    }
}
