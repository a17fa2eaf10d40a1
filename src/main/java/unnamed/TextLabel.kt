/*
 * Shows the adaptive_areas_last_touch string as a caption styled from LocalPatientTextStyles and
 * coloured with the content colour of the current ColorKey scheme.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun TextLabel() {
    val label = stringResource(R.string.adaptive_areas_last_touch)
    val labelStyle = LocalPatientTextStyles.current.caption
    val labelColor = ColorKey.current
    Text(
        text = label,
        color = labelColor.contentColor,
        style = labelStyle,
    )
}
