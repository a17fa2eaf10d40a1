/*
 * Renders one booking image slot in a row, followed by a spacer. It shows either a placeholder
 * icon, a circular tinted icon loaded from a BookingIcon, or a remote image loaded from a URL. The
 * branch is picked by showPlaceholder first, then showImage. Both image branches take their colors
 * from the WidgetParams background and foreground colors. The same ImageLoader goes to whichever
 * loader runs.
 */
package unnamed

import coil.ImageLoader
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun BookingImageView(
    modifier: Modifier = Modifier,
    url: String?,
    contentDescription: String?,
    imageSource: BookingIcon?,
    showImage: Boolean,
    isCropped: Boolean,
    grayscale: Boolean,
    showPlaceholder: Boolean,
    bookingWidgetParams: WidgetParams,
    imageLoader: ImageLoader
) {
    Row(modifier = modifier) {
        // The placeholder takes priority over every other flag, so url, imageSource, showImage and
        // grayscale are ignored in this branch.
        if (showPlaceholder) {
            Icon(
                painterResource(R.drawable.ic_placeholder_image),
                modifier = Modifier.size(48.dp),
                contentDescription = null,
                tint = LocalColors.current.primary
            )
        } else {
            if (showImage) {
                val imageTint = bookingWidgetParams.backgroundColor

                // The 48dp circle is filled with the widget background color. The 36dp image
                // inside is drawn through a SrcIn filter with the foreground color, so its visible
                // pixels all take that color.
                Surface(
                    modifier = Modifier.height(48.dp).clip(CircleShape),
                    shape = CircleShape,
                    color = imageTint.value
                ) {
                    ImagePainterUi.paintContentWithDefaults(
                        model = imageSource?.let { it.self() },
                        imageLoader = imageLoader,
                        modifier = Modifier.height(36.dp).aspectRatio(1f),
                        colorFilter = BlendModeColorFilter(bookingWidgetParams.foregroundColor.value, BlendMode.SrcIn),
                        contentScale = ContentScale.Crop,
                    )
                }
            } else {
                // A null url gives null data, and a null contentDescription becomes an empty
                // string. grayscale only has an effect here, through the color matrix.
                RemoteImage(
                    data = url?.let { BookingIcon.Uri(Uri.parse(it)) },
                    contentDescription = contentDescription ?: "",
                    isCropped = isCropped,
                    containerSize = 48f,
                    color = bookingWidgetParams.backgroundColor.value,
                    background = bookingWidgetParams.foregroundColor.value,
                    colorFilter = bookingWidgetParams.colorMatrix(grayscale).let {
                        ColorMatrixColorFilter(it)
                    },
                    imageLoader = imageLoader,
                )
            }
        }
        // The spacer follows every branch, including the placeholder.
        Spacer(Modifier.width(LocalDimensions.current.itemSpacing))
    }
}
