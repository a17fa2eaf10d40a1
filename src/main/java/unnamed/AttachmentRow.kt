/*
 * Renders a file name as a full-width clickable bubble, with vertical padding taken from the
 * theme's spacing local and an end inset read from a dimension resource.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
fun AttachmentRow(
    fileName: String,
    modifier: Modifier = Modifier,
    attachmentClicked: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth().padding(
            top = LocalSpacing.current.verticalSpacing,
            end = dimensionResource(2131165271),
            bottom = LocalSpacing.current.verticalSpacing
        )
    ) {

        // Only the bubble carries the click modifier, so taps on the padded area of the
        // surrounding Box do nothing.
        BubbleSurface(
            modifier = Modifier.clickable(onClick = attachmentClicked),
            shape = BubblePosition.NOT_IN_GROUP.paddingFor(false),
            color = LocalAppColors.current.bubbleBackground
        ) {

            BannerTextComposable(fileName)

        }

    }
}
