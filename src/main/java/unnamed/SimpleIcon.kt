package unnamed

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** A vector icon with its description, in the current content colour (the error banner of AppComposables). */
@Composable
fun SimpleIcon(icon: ImageVector, contentDescription: String?) {
    Icon(imageVector = icon, contentDescription = contentDescription)
}
