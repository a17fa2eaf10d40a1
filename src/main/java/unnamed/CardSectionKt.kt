/*
 * Renders a Surface holding a Column padded by the given Dp. The header text is drawn in the app
 * text color with the heading4 style, then a gap, then the caller's content.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A padded section with a header above its content.
 */
@Composable
fun CardSection(
    header: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    padding: Dp = LocalCardTheme.current.padding
) {
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.padding(padding)
        ) {
            Text(
                text = header,
                color = LocalAppColors.current.text,
                style = LocalPatientTextStyles.current.heading4
            )
            // The gap uses the card theme's spacing rather than the padding parameter, so
            // overriding padding leaves it unchanged.
            Spacer(modifier = Modifier.height(LocalCardTheme.current.spacing))
            content()
        }
    }
}
