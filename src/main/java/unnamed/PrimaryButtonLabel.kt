/*
 * Two row-scoped button labels: one centres the given text in the theme's onPrimary colour and
 * bodyL style, the other shows the button_label string with default Text styling.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun RowScope.PrimaryButtonLabel(text: String) {
    Text(
        text = text,
        color = LocalAppColors.current.onPrimary,
        textAlign = TextAlign.Center,
        style = LocalPatientTextStyles.current.bodyL
    )
}

@Composable
fun RowScope.PrimaryButtonLabel() {
    Text(text = stringResource(R.string.button_label))
}
