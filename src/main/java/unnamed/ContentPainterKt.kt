package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import coil.compose.ContentPainterElement
import coil.compose.SubcomposeAsyncImageScope

/**
 * Creates a painter for the model of [state] and shows [content] in a box.
 *
 * If the request resolves its size from layout constraints, the box's constraints are handed to
 * the request's size resolver before [content] is shown.
 *
 * @param contentDescription Text used by accessibility services to describe what this image
 *  represents.
 * @param modifier Modifier used to adjust the layout or drawing content
 * @param transform A callback to transform a new painter state before it's applied.
 * @param onState Passed on to the painter together with [transform].
 * @param alignment Alignment of the content inside the box.
 * @param contentScale Scale used to fit the painter into the bounds.
 * @param alpha Opacity applied to the painter when it is rendered.
 * @param colorFilter Optional colorFilter applied to the painter when it is rendered.
 * @param filterQuality Sampling algorithm applied to a bitmap when it is scaled and drawn into
 * the destination.
 * @param clipToBounds Whether the painter is clipped to the layout bounds.
 * @param content Content shown inside the box.
 */
@Composable
fun ContentPainter(
    state: ContentState,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: (AsyncPainter.State) -> AsyncPainter.State,
    onState: ((AsyncPainter.State) -> Unit)?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    clipToBounds: Boolean,
    content: @Composable SubcomposeAsyncImageScope.() -> Unit,
) {

    // The request depends on the model and the content scale, so changing either produces a
    // different request.
    val request = requestOf(state.model, contentScale)

    val painter = rememberPainterScope(
        request = request,
        imageLoader = state.imageLoader,
        transform = transform,
        onState = onState,
        contentScale = contentScale,
        filterQuality = filterQuality,
    )

    // BoxWithConstraints composes its content during layout, so it is used only when the request
    // reads its size from constraints.
    val sizeResolver = request.sizeResolver
    if (sizeResolver !is ConstraintsSizeResolver) {
        // propagateMinConstraints passes the box's minimum size to the content, which
        // painterContent's measure policy then takes as its own size.
        Box(modifier, alignment, propagateMinConstraints = true) {
            content(
                RealSubcomposeAsyncImageScope(
                    this,
                    painter,
                    contentDescription,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                    clipToBounds
                )
            )
        }
    } else {
        // Setting the constraints here runs before content is composed, so the request has a size
        // to resolve against by the time the painter is shown.
        BoxWithConstraints(modifier, alignment, propagateMinConstraints = true) {
            // The request takes its size from the constraints of this box.
            sizeResolver.constraints.value = constraints
            content(
                RealSubcomposeAsyncImageScope(
                    this,
                    painter,
                    contentDescription,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                    clipToBounds
                )
            )
        }
    }
}

/**
 * Each parameter defaults to the value held by the scope, so callers override only what they want
 * to change.
 */
@Composable
fun SubcomposeAsyncImageScope.painterContent(
    painterModifier: Modifier = Modifier,
    painter: Painter = this.painter,
    contentDescription: String? = this.contentDescription,
    alignment: Alignment = this.alignment,
    contentScale: ContentScale = this.contentScale,
    alpha: Float = this.alpha,
    colorFilter: ColorFilter? = this.colorFilter,
    clipToBounds: Boolean = this.clipToBounds,
) {
    // The layout has no children; its size comes from ContentMeasurePolicy and any layout effect
    // of the modifiers.
    Layout(
        modifier = painterModifier
            .let {
                // With a null description no semantics are added, so no image role is reported.
                if (contentDescription != null) {
                    it.semantics {
                        this.contentDescription = contentDescription
                        role = Role.Image
                    }
                } else {
                    it
                }
            }
            .let {
                // The clip comes before the painter element in the chain, so the painter's drawing
                // is cut to the layout bounds.
                if (clipToBounds) it.clipToBounds() else it
            }
            .then(
                ContentPainterElement(
                    painter = painter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter,
                ),
            ),
        measurePolicy = ContentMeasurePolicy,
    )
}
