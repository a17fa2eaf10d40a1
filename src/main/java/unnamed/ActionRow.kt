package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Alignment as Alignment2
import androidx.compose.ui.layout.ContentScale as ContentScale2
import androidx.compose.ui.Modifier as Modifier3
import androidx.compose.ui.graphics.painter.Painter as Painter2
import androidx.compose.ui.graphics.ColorFilter as ColorFilter2

@Composable
fun ActionRow(
    painter: Painter2,
    contentDescription: String?,
    modifier: Modifier3 = Modifier3,
    alignment: Alignment2 = Alignment2.Center,
    contentScale: ContentScale2 = ContentScale2.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter2? = null
) {
    // Has no children: ActionRowLayoutPolicy takes the size from the constraints, and the paint
    // modifier draws the painter.
    Layout(
        measurePolicy = ActionRowLayoutPolicy,
        modifier = JsonNetHelpers.withoutShape(
            modifier
                .then(
                    if (contentDescription != null) {
                        // A null description adds no semantics, so only described images are
                        // exposed to accessibility services as an Image.
                        Modifier3.semantics {
                            this.contentDescription = contentDescription
                            this.role = Role.Image
                        }
                    } else {
                        Modifier3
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
