/*
 * Draws a tertiary button with the theme's button shape and one full-width, start-aligned bodyL
 * text label, coloured with the palette's tertiaryText unless a colour is passed.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TertiaryTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = LocalPalette.current.tertiaryText,
) {
    val shape = ButtonTheme.current.shape
    TertiaryButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            textAlign = TextAlign.Start,
            style = LocalPatientTextStyles.current.bodyL,
        )
    }
}
