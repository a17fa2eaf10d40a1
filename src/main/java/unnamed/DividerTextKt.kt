/*
 * Draws a full-width row with a text label set between two dashed horizontal lines, padded by the
 * theme spacing on every side. DividerText places the label between two DashedDivider calls. Each
 * divider takes weight 1f, so the two lines split the width left after the text equally and the
 * label stays centred. Colour, spacing and text style come from composition locals, so the look
 * follows whatever theme supplies them.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

@Composable
fun DividerText(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.spacing)
            .padding(vertical = LocalDimensions.current.spacing)
    ) {
        DashedDivider()
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = LocalDimensions.current.spacing),
            style = LocalPatientTextStyles.current.body
        )
        DashedDivider()
    }
}

@Composable
fun RowScope.DashedDivider() {
    // Dashes and gaps are each 10 pixels long, and phase 0 starts the pattern with a dash at the
    // left edge.
    val pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(10f, 10f), phase = 0f)
    val color = LocalAppColors.current.divider

    // The canvas is 1 dp tall and the line is drawn at its top edge (y 0), with the canvas centred
    // vertically in the row.
    Canvas(
        modifier = Modifier.weight(1f)
            .height(1.dp)
            .align(Alignment.CenterVertically),
        onDraw = {
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                pathEffect = pathEffect
            )
        }
    )
}
