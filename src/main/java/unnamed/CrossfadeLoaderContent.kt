package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import coil.compose.SubcomposeAsyncImageScope

/**
 * Renders content for a SubcomposeAsyncImageScope, crossfading between states keyed on whether the
 * painter is still loading.
 */
class CrossfadeLoaderContent(val indicatorState: Long) : Lambda<Unit>(3),
    TriFunction<SubcomposeAsyncImageScope, Composer, Int, Unit> {
    override fun invoke(lu: SubcomposeAsyncImageScope, k: Composer, p: Int) {
        // Marks the scope as changed when the caller did not report its state.
        val dirty = if ((p and 0xe) == 0) p or (if (k.changed(lu)) 4 else 2) else p
        // Skips only when the composer allows it and the masked flags show lu unchanged with no
        // forced recomposition.
        if ((dirty and 0x5b) == 18 && k.skipping) k.skipToGroupEnd()
        else {
            val element: FillElement = androidx.compose.foundation.layout.SizeKt.I
            Transitions.crossfade(
                lu.getPainter().stateHolder.value is RemotePainter.State.Loading,
                element,
                null,
                "CrossfadeLoader",
                composableLambda(k, 207048296, true, LoadingStateContent(lu, indicatorState)),
                k,
                27696,
                4
            )
        }
    }

}
