package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.unit.IntSize

/**
 * Modifies the animated size for layout.
 *
 * @property alignment Alignment of the content while the size changes.
 * @property animationSpec Animation specification for layout size
 * @property size Maps a size to the animated size.
 * @property clip When true content outside of the set bounds will be clipped
 */
class ChangeSize(
    val alignment: Alignment,
    val animationSpec: AnimationSpec<IntSize>,
    val size: (IntSize) -> IntSize,
    val clip: Boolean
) {
    /**
     * Compares field by field. Size is a function, so two instances are equal only when they share
     * the same function object, not merely equivalent mappings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSize) return false
        if (alignment != other.alignment) return false
        if (size != other.size) return false
        if (animationSpec != other.animationSpec) return false
        if (clip != other.clip) return false
        return true
    }

    /**
     * Hashes the same four fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + clip.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=$clip)"
    }
}
