/*
 * Draws a conversation's date divider: a full-width box that centres the text in the theme's
 * secondary text colour and extra-small label style, with small vertical spacing. Java callers
 * reach it as TextBubble.show.
 */
@file:JvmName("TextBubble")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The date between the messages of a conversation, centred in the list. */
@Composable
@JvmName("show")
fun ChatDateLabel(text: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.small), contentAlignment = Alignment.Center) {
        Text(text = text, style = AppTheme.typography.labelXs, color = AppTheme.colors.textSecondary)
    }
}
