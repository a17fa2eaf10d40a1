/*
 * Draws a painter as a leaf layout that has no children. The layout's size is read from the
 * minimum constraints by ActionRowLayoutPolicy. The caller's modifier, plus accessibility
 * semantics when a description is given, is passed through JsonNetHelpers.withoutShape, and paint
 * is chained after that result.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.ColorFilter

@Composable
fun ActionRow(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    // The measure policy places nothing and reports only the minimum width and height, so the
    // drawn area comes from the constraints this modifier chain produces.
    Layout(
        measurePolicy = ActionRowLayoutPolicy,
        modifier = JsonNetHelpers.withoutShape(
            modifier
                .then(
                    if (contentDescription != null) {
                        // Only a non-null description marks the node as an image for
                        // accessibility; a null one leaves it without a description or role.
                        Modifier.semantics {
                            this.contentDescription = contentDescription
                            this.role = Role.Image
                        }
                    } else {
                        // The empty Modifier keeps the chain unchanged when there is no
                        // description.
                        Modifier
                    }
                )
        )
            .paint(
                painter = painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            )
    )
}
