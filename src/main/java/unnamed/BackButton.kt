/*
 * Renders a back button: an icon button sized by the local dimensions, whose content is a rotated
 * chevron image tinted with a colour the caller can choose.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The tint arrives as a Color's packed bits held in a Long; the default reads the app icon colour,
 * and the image turns the bits back into a Color with toULong.
 */
@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier, tint: Long = LocalAppColors.current.iconColor.value.toLong()) {
    IconButton(
        onClick,
        modifier.size(DimensionLocal.current.backButtonSpacing)
    ) {
        // Chevron rotated by 180 degrees so that it points back
        val iconModifier = Modifier.rotate(180.0f).then(Modifier.fillMaxSize()).padding(DimensionLocal.current.backIconSpacing)
        val icon = painterResource(R.drawable.other_chevron_back)
        // The string resource becomes the image's content description for accessibility.
        val text = stringResource(R.string.other_back_button)
        Image(
            icon,
            text,
            iconModifier,
            // Blend mode 5 is SrcIn: the chevron is drawn in the tint colour.
            colorFilter = ColorFilter.tint(Color(tint.toULong()), BlendMode.SrcIn)
        )
    }
}
