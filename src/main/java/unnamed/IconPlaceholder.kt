/*
 * Draws the placeholder drawable as a decorative icon, with no content description, tinted with
 * the current colour scheme's content colour.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
fun IconPlaceholder() {
    val painter = painterResource(R.drawable.ic_placeholder)
    val colorScheme = ColorKey.current
    Icon(painter = painter, contentDescription = null,
        tint = colorScheme.contentColor)
}
