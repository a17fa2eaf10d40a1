/*
 * Renders the dialog's primary-button label as plain text inside a Row. The label is resolved
 * against the current Android context, with the theme's vertical gap as top padding.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

internal class PrimaryButtonContent6(
    private val stateHolder: DialogData2
) {
    /**
     * As a RowScope extension, this can only be called inside that scope.
     */
    @Composable
    fun RowScope.Content() {
        val context = LocalContext.current
        // Runs on every recomposition of Content, with whatever context the composition currently
        // provides.
        val primaryLabel = stateHolder.primaryButtonText.resolve(context)
        PlainText(
            text = primaryLabel,
            modifier = Modifier
                .padding(top = LocalPatientDimensions.current.verticalGap),
            style = LocalPatientTextStyles.current.buttonLabel,
        )
    }
}
