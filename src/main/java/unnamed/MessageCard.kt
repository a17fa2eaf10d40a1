package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.ImageLoader

/**
 * The colours of a [MessageCard]: its container while enabled, disabled or selected, and its
 * content.
 */
@Immutable
data class MessageCardColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val selectedContainerColor: Color,
) {
    /** A selected card takes the selected colour, a disabled one the disabled colour. */
    fun containerColor(enabled: Boolean, selected: Boolean): Color = when {
        !enabled -> disabledContainerColor
        selected -> selectedContainerColor
        else -> containerColor
    }
}

object MessageCardDefaults {
    fun colors(
        containerColor: Color,
        contentColor: Color,
        disabledContainerColor: Color,
        selectedContainerColor: Color,
    ) = MessageCardColors(containerColor, contentColor, disabledContainerColor, selectedContainerColor)
}

/**
 * A message in a card: an optional image, a row of a leading icon, the title and body and a
 * trailing icon, then the description, label and caption, and an action button that stays a
 * spinner while [isLoading]. A [dismissible] card shows a close button that calls [onDismiss];
 * a tap on an enabled card calls [onClick]. Icons and image load through [imageLoader].
 */
@Composable
fun MessageCard(
    modifier: Modifier,
    title: String,
    body: String?,
    image: ImageSource?,
    imageContentDescription: String?,
    enabled: Boolean,
    selected: Boolean,
    isLoading: Boolean,
    description: String,
    label: String?,
    caption: String?,
    actionLabel: String?,
    imageLoader: ImageLoader,
    colors: MessageCardColors,
    trailingIcon: ImageSource?,
    tintTrailingIcon: Boolean,
    leadingIcon: ImageSource?,
    tintLeadingIcon: Boolean,
    dismissible: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val spacing = AppTheme.spacing.medium
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        containerColor = colors.containerColor(enabled, selected),
        elevation = AppTheme.dimensions.zero,
        enabled = enabled,
    ) {
        image?.let {
            NetworkImage(imageSourceOf(it), imageLoader, Modifier.fillMaxWidth(), imageContentDescription)
        }
        Column(Modifier.padding(spacing), verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(spacing)) {
                leadingIcon?.let { MessageCardIcon(it, tintLeadingIcon, colors.contentColor, imageLoader) }
                Column(Modifier.weight(1f)) {
                    Text(text = title, color = colors.contentColor, style = AppTheme.typography.bodyBold)
                    body?.let { Text(text = it, color = colors.contentColor, style = AppTheme.typography.body) }
                }
                trailingIcon?.let { MessageCardIcon(it, tintTrailingIcon, colors.contentColor, imageLoader) }
                if (dismissible) {
                    IconButton(onClick = onDismiss) {
                        MessageCardIcon(ImageSource.Resource(R.drawable.ic_close_2), true, colors.contentColor, imageLoader)
                    }
                }
            }
            Text(text = description, color = colors.contentColor, style = AppTheme.typography.body)
            label?.let { Text(text = it, color = colors.contentColor, style = AppTheme.typography.bodyBold) }
            caption?.let { Text(text = it, color = colors.contentColor, style = AppTheme.typography.caption) }
            if (isLoading) {
                CircularProgressIndicator(Modifier.size(24.dp), color = colors.contentColor)
            } else {
                actionLabel?.let { TextButton(onClick = onClick, enabled = enabled) { Text(text = it) } }
            }
        }
    }
}

@Composable
private fun MessageCardIcon(icon: ImageSource, tint: Boolean, color: Color, imageLoader: ImageLoader) {
    NetworkImage(
        imageSourceOf(icon),
        imageLoader,
        Modifier.size(24.dp),
        colorFilter = if (tint) ColorFilter.tint(color) else null,
    )
}
