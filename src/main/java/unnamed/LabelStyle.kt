/*
 * Vector node that describes a label by content: text, path segments, line limit, fill and border
 * brushes, corner radius, stroke and border widths, alignment, overflow and four paddings.
 * Equality compares all fourteen properties and hashCode folds the same fourteen, so two instances
 * built from equal values match and can serve as map or set keys.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode

class LabelStyle(
    val text: String,
    val segments: List<PathNode>,
    val maxLines: Int,
    val backgroundColor: Brush?,
    val cornerRadius: Float,
    val borderColor: Brush?,
    val borderWidth: Float,
    val strokeWidth: Float,
    val alignment: Int,
    val overflow: Int,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val paddingBottom: Float
) : VectorNode() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match rather than an is-check, so an instance of a subclass never equals a
        // LabelStyle.
        if (other == null || LabelStyle::class.java != other::class.java) return false

        other as LabelStyle

        if (text != other.text) return false
        if (segments != other.segments) return false
        if (backgroundColor != other.backgroundColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (strokeWidth != other.strokeWidth) return false
        if (alignment != other.alignment) return false
        if (overflow != other.overflow) return false
        if (paddingStart != other.paddingStart) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingEnd != other.paddingEnd) return false
        if (paddingBottom != other.paddingBottom) return false
        if (maxLines != other.maxLines) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + segments.hashCode()
        // A null brush adds 0, so a label without background or border still gets a defined hash.
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + overflow.hashCode()
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        // maxLines is already an Int, so it is added directly instead of through hashCode.
        result = 31 * result + maxLines

        return result
    }
}
