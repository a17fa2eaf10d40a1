/*
 * Chooses between the two platform blur factories: with no input effect the blur applies to the
 * drawn content, otherwise it blurs the output of the cached effect. The Compose tile mode becomes
 * the platform one in both.
 */
package unnamed

import android.graphics.RenderEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.toAndroidTileMode

/**
 * Builds platform blur effects, over an input effect when one is given.
 */
object RenderEffectFactory {
    fun createBlur(
        renderEffect: CachedRenderEffect?,
        radiusX: Float,
        radiusY: Float,
        edgeTreatment: TileMode
    ): RenderEffect =
        if (renderEffect == null) {
            RenderEffect.createBlurEffect(radiusX, radiusY, edgeTreatment.toAndroidTileMode())
        } else {
            // The input comes from getRenderEffect(), so the blur is chained after that effect.
            RenderEffect.createBlurEffect(
                radiusX,
                radiusY,
                renderEffect.getRenderEffect(),
                edgeTreatment.toAndroidTileMode()
            )
        }
}
