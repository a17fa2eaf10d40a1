package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** One line of text in the given style and colour (the app bar title of AppComposables). */
@Composable
fun SimpleText(text: String, textStyle: TextStyle, textColor: Color) {
    Text(text = text, color = textColor, style = textStyle)
}
