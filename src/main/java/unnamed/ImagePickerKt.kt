/*
 * Builds a bottom-sheet picker for taking a photo or choosing a gallery image. ImagePickerDialog
 * composes the sheet only while isVisible is true. PickerScaffold hosts the sheet and fills it
 * with Content, which stacks two PickerHeader rows. Each row only reports clicks through its
 * callback, so opening the camera or gallery and hiding the sheet are left to the caller.
 */
@file:JvmName("ImagePickerKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickerScaffold(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onCameraClicked: () -> Unit,
    onGalleryClicked: () -> Unit
) {
    // The content lambda runs in the sheet's column scope, which is what lets Content take a
    // weight modifier. Dismiss requests are only forwarded, so the caller has to clear the
    // visibility flag.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        shape = AppTheme.shapes.medium,
        containerColor = LocalAppColors.current.surface,
        content = {
            Content(
                modifier = Modifier.weight(1f),
                onCameraClicked = onCameraClicked,
                onGalleryClicked = onGalleryClicked
            )
        }
    )
}

@Composable
fun PickerHeader(
    modifier: Modifier = Modifier,
    iconRes: Int,
    textRes: Int,
    onClick: () -> Unit
) {
    // The whole full-width row is the click target, and its vertical padding enlarges the touch
    // area beyond the icon and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drawn inside a circular background sized by iconContainerSize, with inner padding
        // shrinking the glyph. It has no content description, leaving the row's text as its label.
        Icon(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.spacing.iconContainerSize)
                .background(AppTheme.palette.iconBackground, CircleShape)
                .padding(AppTheme.spacing.small),
            tint = AppTheme.palette.onSurface,
        )
        Spacer(modifier = Modifier.width(AppTheme.spacing.medium))
        Text(
            text = stringResource(id = textRes),
            color = AppTheme.palette.textPrimary,
            style = AppTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun ImagePickerDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    onCameraClicked: () -> Unit,
    onGalleryClicked: () -> Unit
) {
    // When false nothing is composed, so the sheet leaves the screen as soon as the caller clears
    // the flag, for example after onDismissRequest.
    if (isVisible) {
        PickerScaffold(
            onDismissRequest = onDismissRequest,
            onCameraClicked = onCameraClicked,
            onGalleryClicked = onGalleryClicked
        )
    }
}

/** The two choices of the picker: a new photo from the camera, or an image from the gallery. */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    onCameraClicked: () -> Unit,
    onGalleryClicked: () -> Unit
) {
    Column(modifier = modifier.padding(horizontal = AppTheme.spacing.contentPadding)) {
        PickerHeader(iconRes = R.drawable.ic_photo, textRes = R.string.take_photo, onClick = onCameraClicked)
        PickerHeader(iconRes = R.drawable.ic_gallery, textRes = R.string.image_from_gallery, onClick = onGalleryClicked)
    }
}
