/*
 * Draws the inside of a tertiary button: a tinted icon, a themed gap, then start-aligned text in
 * the same tint filling the remaining width. The RowScope receiver means it is called from a Row's
 * content.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

class TertiaryButtonContent4(
    private val drawableRes: Int,
    private val iconTint: Color,
    private val text: String,
) {

    @Composable
    operator fun RowScope.invoke() {

        // Its content description is null, so the icon is only decorative and the text carries the
        // meaning.
        Icon(
            painter = painterResource(drawableRes),
            contentDescription = null,
            tint = iconTint,
        )

        // The gap width follows the current CardTheme.
        Spacer(Modifier.width(CardTheme.current.spacing))

        val colors = LocalPatientTextStyles.current

        // fillMaxWidth(1f) makes the text take the rest of the row.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(1f),
            color = iconTint,
            textAlign = TextAlign.Start,
            style = colors.labelStyle,
        )
    }
}
