@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import coil.ImageLoader
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import coil.compose.ContentPainterElement
import coil.compose.AsyncImagePainter
import coil.compose.AsyncImageState
import coil.compose.ConstraintsSizeResolver
import coil.compose.DefaultModelEqualityDelegate
import coil.compose.rememberAsyncImagePainter
import coil.compose.requestOfWithSizeResolver
import coil.compose.transformOf
import androidx.compose.ui.graphics.painter.Painter

/**
 * Composables that load an image model through an [ImageLoader] and draw the
 * resulting painter.
 */
object ImagePainterUi {

    // -----------------------------------------------------------------------
    // Convenience composable:  model-based entry point
    // -----------------------------------------------------------------------

    /**
     * Draws [model] without a content description, centered, fully opaque,
     * with the default transform, low filter quality and clipping enabled.
     */
    @Composable
    fun paintContentWithDefaults(
        model: Any?,
        imageLoader: ImageLoader,
        modifier: Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        colorFilter: ColorFilter? = null,
    ) {
        // A new AsyncImageState is built on every recomposition from the model, the loader and the
        // default painter settings.
        val contentState = AsyncImageState(model, DefaultModelEqualityDelegate, imageLoader)

        paintContent(
            state = contentState,
            contentDescription = null,
            modifier = modifier,
            transform = AsyncImagePainter.DefaultTransform,
            onState = null,
            alignment = Alignment.Center,
            contentScale = contentScale,
            alpha = 1.0f,
            colorFilter = colorFilter,
            filterQuality = FilterQuality.Low,
            crossfade = true,
        )
    }

    // -----------------------------------------------------------------------
    // Full overload:  AsyncImageState-based entry point
    // -----------------------------------------------------------------------

    /**
     * Builds the request for the model of [state], remembers a painter for it and
     * draws that painter. When the request sizes itself from layout constraints,
     * its size resolver is attached to [modifier].
     */
    @Composable
    fun paintContent(
        state: AsyncImageState,
        contentDescription: String?,
        modifier: Modifier,
        transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
        onState: ((AsyncImagePainter.State) -> Unit)?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: FilterQuality,
        crossfade: Boolean,
    ) {
        val request = requestOfWithSizeResolver(state.model, contentScale)

        val painter: AsyncImagePainter = rememberAsyncImagePainter(
            request,
            state.imageLoader,
            transform,
            onState,
            contentScale,
            filterQuality,
        )

        // Only a constraints-based resolver is chained into the modifier, so it is measured with
        // this node and can size the request from its constraints. Any other resolver stays out of
        // the chain.
        val sizeResolver = request.sizeResolver
        paintLayout(
            modifier = if (sizeResolver is ConstraintsSizeResolver) modifier.then(sizeResolver) else modifier,
            painter = painter,
            contentDescription = contentDescription,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            crossfade = crossfade,
        )
    }

    /**
     * Draws a [Comparable] model with the default transform, or with one built
     * from [transform] when it is given.
     */
    @Composable
    fun paintComparable(
        model: Comparable<*>?,
        imageLoader: ImageLoader,
        modifier: Modifier,
        transform: Painter?,
    ) {
        val state = AsyncImageState(model, DefaultModelEqualityDelegate, imageLoader)

        // A caller-supplied Painter is wrapped with null for the other two arguments. A null
        // transform falls back to the shared default.
        val resolvedTransform: (AsyncImagePainter.State) -> AsyncImagePainter.State = when (transform) {
            null -> AsyncImagePainter.DefaultTransform
            else -> transformOf(null, transform, null)
        }

        // This entry point scales with FillHeight, unlike the Fit default of
        // paintContentWithDefaults.
        paintContent(
            state = state,
            contentDescription = null,
            modifier = modifier,
            transform = resolvedTransform,
            onState = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            alpha = 1.0f,
            colorFilter = null,
            filterQuality = FilterQuality.Low,
            crossfade = true,
        )
    }

    // -----------------------------------------------------------------------
    // Internal rendering helper
    // -----------------------------------------------------------------------

    /**
     * Lays out a leaf node that draws [painter]. The content description is added
     * as semantics when present, and the node is clipped to its bounds when
     * [crossfade] is set.
     */
    @Composable
    fun paintLayout(
        modifier: Modifier,
        painter: AsyncImagePainter,
        contentDescription: String?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        crossfade: Boolean,
    ) {
        // Semantics are added only when a description exists. mergeDescendants is false, so
        // children's semantics stay separate.
        val semanticsModifier = if (contentDescription != null) {
            modifier.semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            }
        } else {
            modifier
        }
        // Clipping is tied to the crossfade flag rather than to its own parameter. With crossfade
        // off, the painter may draw outside the node's bounds.
        val finalModifier = if (crossfade) {
            semanticsModifier.clipToBounds()
        } else {
            semanticsModifier
        }
        // The painter element comes after the semantics and clip modifiers, so its drawing is
        // clipped whenever crossfade is set.
        val contentModifier = finalModifier.then(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter))
        // No child content is passed, so all drawing comes from the modifier chain.
        Layout(
            modifier = contentModifier,
            measurePolicy = FixedSizeMeasurePolicy,
        )
    }

    // -----------------------------------------------------------------------
    // Fixed-size layout policy
    // -----------------------------------------------------------------------

    /** Sizes the node to the minimum of the incoming constraints and places nothing. */
    object FixedSizeMeasurePolicy : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            // The node takes the smallest size it is allowed. For example, constraints of 0..400
            // by 0..300 give a 0×0 node, so any visible size must come from the modifier chain.
            return layout(constraints.minWidth, constraints.minHeight) {
            }
        }
    }

}
