/*
 * Turns each Compose size from the state flow into a Coil size for image loading. An unspecified
 * size maps to ORIGINAL, and a size under half a pixel in either dimension is dropped. Otherwise
 * each finite dimension is rounded to whole pixels, and an infinite one becomes Undefined.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import coil.size.Dimension
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class SizeFlowMapper(
    private val upstream: MutableStateFlow<Size>
) : Flow<coil.size.Size> {
    override suspend fun collect(collector: FlowCollector<coil.size.Size>) {
        upstream.collect { size ->
            val loadSize =
                if (size.isUnspecified) coil.size.Size.ORIGINAL
                else {
                    // The 0.5 threshold keeps rounding from producing zero pixels; a width of 0.4
                    // is skipped, while 0.5 rounds to 1.
                    if (size.width >= 0.5f && size.height >= 0.5f) {
                        // Example: 120.6 by Infinity becomes Pixels(121) by Undefined, because the
                        // infinite height fails isFinite.
                        coil.size.Size(size.width.takeIf { it.isFinite() }
                            ?.let { size.width.roundToInt() }
                            .let { if (it == null) Dimension.Undefined else Dimension.Pixels(it) },
                            size.height.takeIf { it.isFinite() }
                                ?.let { size.height.roundToInt() }
                                .let {
                                    if (it == null) Dimension.Undefined else Dimension.Pixels(
                                        it
                                    )
                                }
                        )
                    } else null
                }
            // A null result emits nothing, so the collector only ever sees usable sizes.
            loadSize?.let { collector.emit(it) }
        }
    }
}
