/*
 * Scope handed to subcomposed image content: it exposes the painter and drawing parameters of
 * SubcomposeAsyncImageScope and forwards every BoxScope call to parentScope by delegation.
 * Equality, hashing and toString cover all eight constructor values.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal class RealSubcomposeAsyncImageScope(
    val parentScope: BoxScope,
    override val painter: AsyncImagePainter,
    override val contentDescription: String?,
    override val alignment: Alignment,
    override val contentScale: ContentScale,
    override val alpha: Float,
    override val colorFilter: ColorFilter?,
    override val clipToBounds: Boolean,
) : SubcomposeAsyncImageScope, BoxScope by parentScope {
    /**
     * alpha uses compareTo rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, matching
     * Float.hashCode below; with == two scopes with NaN alpha would be unequal.
     */
    override fun equals(other: Any?): Boolean = other is RealSubcomposeAsyncImageScope &&
            parentScope == other.parentScope &&
            painter == other.painter &&
            contentDescription == other.contentDescription &&
            alignment == other.alignment &&
            contentScale == other.contentScale &&
            alpha.compareTo(other.alpha) == 0 &&
            colorFilter == other.colorFilter &&
            clipToBounds == other.clipToBounds

    /**
     * Folds each field in with multiplier 31 in the order equals checks them, a null description
     * or filter adding 0.
     */
    override fun hashCode(): Int {
        var result = parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + clipToBounds.hashCode()
        return result
    }

    override fun toString(): String = "RealSubcomposeAsyncImageScope(" +
            "parentScope=$parentScope, " +
            "painter=$painter, " +
            "contentDescription=$contentDescription, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter, " +
            "clipToBounds=$clipToBounds" +
            ")"
}
