/*
 * Factory that returns TextStyle.Default, used as the fallback value of LocalStyledTextStyle.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

object DefaultStyleProvider : Function0<TextStyle> {
    override fun invoke(): TextStyle {
        return TextStyle.Default
    }
}
