/*
 * Compose UI for choosing a local image. It shows a scrolling row of existing image files with an
 * add button beside it, then two full-width tiles for taking a photo and opening the gallery.
 * Every tap is reported to the caller through handleAction as a LocalImageAction. These
 * composables hold no state of their own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.File

@Composable
fun LocalImageOption(iconRes: Int, textRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
// clickable comes after background and fillMaxWidth, so the whole full-width tile responds to
// taps.
Column(
modifier = modifier
  .fillMaxWidth()
  .background(AppTheme.colors.surface, RectangleShape)
  .clickable(onClick = onClick),
horizontalAlignment = Alignment.CenterHorizontally
) {
Spacer(modifier = Modifier.height(AppTheme.spacing.itemSpacing))
// The icon has no content description because the label below it names the option.
Icon(
  painter = painterResource(id = iconRes),
  contentDescription = null,
  modifier = Modifier
    .size(size = 36.dp),
  tint = AppTheme.colors.content
)
Text(
  text = stringResource(id = textRes),
  color = AppTheme.colors.content,
  style = AppTheme.typography.label
)
Spacer(modifier = Modifier.height(AppTheme.spacing.itemSpacing))
}
}
@Composable
fun LocalImagesList(
localImages: List<File>,
imageLoader: ImageFileLoader,
handleAction: (LocalImageAction) -> Unit,
modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the list whatever width is left after the 48dp button, so the
            // button stays visible however many images there are.
            LazyRow(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.contentPadding)
                    .background(AppTheme.colors.background, AppTheme.shapes.container)
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Each item is keyed by its file path, so item state follows the file when the
                // list changes. Lazy list keys must be unique, so the same path may not appear
                // twice.
                items(
                    count = localImages.size,
                    key = { index -> localImages[index].path }
                ) { index -> LocalImageItem(localImages[index], imageLoader, handleAction) }
            }
            // The add button sends RowButtonClick and leaves what happens next to the caller.
            IconButton(
                onClick = { handleAction(LocalImageAction.RowButtonClick) },
                modifier = Modifier
                    .padding(end = AppTheme.spacing.contentPadding)
                    .size(48.dp)
                    .background(AppTheme.colors.surface, CircleShape)
            ) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.contentPadding))
        LocalImageOption(
        iconRes = R.drawable.ic_photo,
        textRes = 2131951791,
        onClick = { handleAction(LocalImageAction.TakePhoto) }
        )
        // The divider separates the photo tile from the gallery tile.
        Divider()
        LocalImageOption(
        iconRes = 2131230914,
        textRes = R.string.image_from_gallery,
        onClick = { handleAction(LocalImageAction.OpenGallery) }
        )
    }
}
