@file:JvmName("IconLabels")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A state line of the chat (a call or conversation state): its text centred in the list, after its
 * icon when it has one. Compiled-form Java callers reach it as IconLabels.show.
 */
@Composable
@JvmName("show")
fun IconLabel(text: String, modifier: Modifier = Modifier, icon: Int? = null) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // The icon keeps its own colours.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = Color.Unspecified,
            )
        }
        Text(text = text, style = ThemeColorLocals.current.bodyS, color = ColorKey.current.textSecondary)
    }
}
