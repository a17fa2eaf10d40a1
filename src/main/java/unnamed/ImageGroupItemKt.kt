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
fun ImageGroupItem(
    image: Any?,
    widthFraction: Float,
    groupInfo: MessageTime,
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
    // Own messages sit at the end edge and others at the start, and the column below mirrors this.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = if (isOwnMessage) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // The wrapper gets an empty imageClicked and showLabel false. Image taps reach
        // imageClicked only through the surface's clickable modifier.
        UndoUploadButtons(
            isOwnMessage = isOwnMessage,
            showUndo = showUndo,
            showUpload = showUpload,
            showLabel = false,
            showCaption = showCaption,
            undoClicked = undoClicked,
            imageClicked = { },
            uploadFailedInfoClicked = uploadFailedInfoClicked,
        ) {
            Column(
                horizontalAlignment = if (isOwnMessage) Alignment.End else Alignment.Start,
            ) {
                // The bubble shape depends on the message's place in its group and on which side
                // it sits.
                ClickableSurface(
                    shape = BubbleShapes.groupShape(groupInfo, isOwnMessage),
                    color = LocalAppColors.current.surface,
                    modifier = Modifier.clickable(onClick = imageClicked),
                ) {
                    ImageContent(
                        image = image,
                        imageLoader = imageLoader,
                        widthFraction = widthFraction,
                    )
                }

                // A caption appears only when showCaption is set and caption is non-null. An empty
                // string still renders an empty Text.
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
