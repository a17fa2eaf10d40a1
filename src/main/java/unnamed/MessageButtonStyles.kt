/*
 * Holds two button contents as composable row lambdas, each showing one label from string
 * resources, resolved when composed.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object MessageButtonStyles {

    /**
     * Primary button content: the send-message label.
     */
    val primaryButtonStyle: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.button_text_send_message))
    }

    /**
     * Tertiary button content: the try-again label.
     */
    val tertiaryButtonStyle: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.button_try_again))
    }
}
