/*
 * Draws one image message bubble, aligned to the end for outgoing messages and to the start for
 * incoming ones. Upload controls wrap the bubble, and an optional caption can be shown below it.
 * Taps on the image and on the caption go to the callbacks passed in.
 */
@file:JvmName("ImageGroupScreen")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import coil.ImageLoader
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * The file and function JvmNames let Java callers use this as ImageGroupScreen.render.
 */
@Composable
@JvmName("render")
fun ImageGroupScreen(
    imageSource: Any?,
    scale: Float,
    groupInfo: BubblePosition,
    isOutgoing: Boolean,
    showCaption: Boolean,
    showUploadAgain: Boolean,
    showRetry: Boolean,
    caption: AnnotatedString?,
    imageLoader: ImageLoader,
    undoClicked: () -> Unit,
    imageClicked: () -> Unit,
    uploadAgainClicked: () -> Unit = {},
    onCaptionClicked: (String) -> Unit = {}
) {
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = if (isOutgoing) Alignment.TopEnd else Alignment.TopStart
    ) {
        // The buttons show only for outgoing messages. Discard is never shown, and its handler
        // does nothing.
        UndoUploadButtons(
            showButtons = isOutgoing,
            showUndo = showUploadAgain,
            undoHighlighted = showRetry,
            showUploadAgain = showCaption,
            showDiscard = false,
            undoClicked = undoClicked,
            uploadAgainClicked = uploadAgainClicked,
            discardClicked = {}
        ) {
            Column(
                horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start
            ) {
                // The corner shape depends on the message's place in its group and on which side
                // it is drawn.
                val bubbleShape: RoundedCornerShape = groupInfo.paddingFor(isOutgoing)
                val chatColor: AppColors = ColorKey.current
                Surface(
                    modifier = Modifier.clickable(onClick = imageClicked),
                    shape = bubbleShape,
                    color = chatColor.surface
                ) {
                    // imageRowContent returns composable content, which is called right away
                    // inside the surface.
                    imageRowContent(scale, imageSource, imageLoader)()
                }
                // The caption needs both the flag and a non-null caption, and it takes at most 65%
                // of the width.
                if (showCaption) {
                    if (caption != null) {
                        val textStyle = ThemeColorLocals.current.bodyS.copy(
                            color = chatColor.textSecondary
                        )
                        // Keyed on caption and callback, the click lambda is rebuilt only when one
                        // of them changes. The click offset is ignored, and the whole caption text
                        // is passed on.
                        val onTextLayout = remember(caption, onCaptionClicked) {
                            { offset: Int -> onCaptionClicked(caption.text) }
                        }
                        ClickableText(
                            text = caption,
                            modifier = Modifier.fillMaxWidth(0.65f),
                            style = textStyle,
                            onClick = onTextLayout
                        )
                    }
                }
            }
        }
    }
}
