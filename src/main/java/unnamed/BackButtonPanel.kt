/*
 * Draws one 48dp header button whose icon and event follow the ringing state. While ringing it
 * shows a close icon and reports DECLINE_CALL; otherwise it shows a back arrow and reports
 * BACK_OR_UP.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BackButtonPanel(
    isRinging: Boolean,
    tint: Color,
    onButtonClicked: (CallScreen.Event.HeaderButton) -> Unit
) {
    // Padding comes before size, so the button takes 56dp in total: a 48dp target with 4dp on each
    // side.
    ActionButton(
        modifier = Modifier
            .padding(4.dp)
            .size(48.dp, 48.dp),
        onClick = {
            if (isRinging) onButtonClicked(CallScreen.Event.HeaderButton.DECLINE_CALL) else onButtonClicked(
                CallScreen.Event.HeaderButton.BACK_OR_UP)
        },
        content = {
            Icon(
                imageVector = if (isRinging) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = tint
            )
        }
    )
}
