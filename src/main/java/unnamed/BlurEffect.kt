/*
 * Describes a blur as a value that becomes a platform RenderEffect through
 * RenderEffectFactory.createBlur, optionally wrapping an inner effect. Equality, hashing and the
 * string form all cover the same four properties, so two blurs with equal radii, edge mode and
 * inner effect compare equal and hash alike.
 */
package unnamed

import android.graphics.RenderEffect
import androidx.compose.ui.graphics.TileMode

public class BlurEffect(
    public val renderEffect: CachedRenderEffect? = null,
    public val radiusX: Float,
    public val radiusY: Float,
    public val edgeTreatment: TileMode
) : CachedRenderEffect() {

    override fun createRenderEffect(): RenderEffect {
        return RenderEffectFactory.createBlur(
            renderEffect = renderEffect,
            radiusX = radiusX,
            radiusY = radiusY,
            edgeTreatment = edgeTreatment
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurEffect) return false

        if (radiusX != other.radiusX) return false
        if (radiusY != other.radiusY) return false
        if (edgeTreatment != other.edgeTreatment) return false
        // The inner effect's own equals decides this check, and two null inner effects match.
        if (renderEffect != other.renderEffect) return false

        return true
    }

    override fun hashCode(): Int {
        // A null inner effect hashes as 0; each later field folds in as 31 * previous + field
        // hash.
        var result = renderEffect?.hashCode() ?: 0
        result = 31 * result + radiusX.hashCode()
        result = 31 * result + radiusY.hashCode()
        result = 31 * result + edgeTreatment.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlurEffect(" +
                "renderEffect=$renderEffect, " +
                "radiusX=$radiusX, " +
                "radiusY=$radiusY, " +
                "edgeTreatment=$edgeTreatment" +
                ")"
    }
}
