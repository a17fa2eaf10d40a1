/*
 * Draws a title in a full-width row with the primary background, centred horizontally and padded
 * by the theme's medium dimension. The caller's modifier comes before fillMaxWidth and background,
 * so any padding it adds sits outside the coloured area.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TitleText(title: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(BaseTheme.colors.primary),
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(BaseTheme.dimensions.medium),
            style = BaseTheme.typography.title,
            color = BaseTheme.colors.onPrimary
        )
    }
}
