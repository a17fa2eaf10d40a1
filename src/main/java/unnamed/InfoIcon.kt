/*
 * Shows the rounded Material info icon with a localised content description, so screen readers
 * announce it rather than skipping it.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun InfoIcon() {
    Icon(
        Icons.Rounded.Info,
        contentDescription = stringResource(R.string.adaptive_areas_info_icon_description),
    )
}
