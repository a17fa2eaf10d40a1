/*
 * Builds the ImageRequest used by a composable painter and decides which size source it measures
 * with. A request that already has a size resolver is returned untouched. Any other request, or a
 * raw model wrapped in a new builder, gets a size source and is memoized with remember so that
 * recompositions reuse the same request object.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

object RequestDefaults {
    @JvmField
    val ZERO_CONSTRAINTS: Long = ConstraintsOffset.pack(0, 0, 0, 0)

    @JvmField
    val DEFAULT_STYLE = ValueProvider3(Size2.DEFAULT)


    @Composable
    @JvmStatic
    fun rememberPainter(model: Any?, contentScale: ContentScale): ImageRequest {
        // A request that already carries its own size source is used as it is.
        if (model is ImageRequest && model.defined.sizeResolver != null) {
            return model
        }

        // With ContentScale.None the shared fixed DEFAULT_STYLE is used. Any other scale gets its
        // own PainterLayoutNode, kept across recompositions by remember.
        val tnSource: SizeSource = if (contentScale == ContentScale.None) {
            DEFAULT_STYLE
        } else {
            remember { PainterLayoutNode() }
        }

        return when (model) {
            is ImageRequest -> remember(model, tnSource) {
                model.newBuilder()
                    .apply {
                        sizeResolver = tnSource
                        resetResolvedValues()
                    }
                    .build()
            }
            else -> {
                // Raw models such as URLs need a Context for the builder, so the context is also a
                // remember key.
                val context = LocalContext.current
                remember(context, model, tnSource) {
                    ImageRequest.Builder(context)
                        .apply {
                            this.data = model
                            sizeResolver = tnSource
                            resetResolvedValues()
                        }
                        .build()
                }
            }
        }
    }

}
