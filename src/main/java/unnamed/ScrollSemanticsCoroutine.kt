/*
 * Packs x and y into one value with MiscUtils.packFloats and passes it to D.Code together with
 * node.v.
 */
package unnamed

import androidx.compose.foundation.gestures.D
import androidx.compose.foundation.gestures.b

internal class ScrollSemanticsCoroutine(
    private val node: b,
    private val x: Float,
    private val y: Float,
) {
    suspend fun run() {
        val target = node.v
        val offset =
            MiscUtils.packFloats(
                x,
                y,
            )
        D.Code(target, offset)
    }
}
