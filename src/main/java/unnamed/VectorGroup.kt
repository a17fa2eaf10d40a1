/*
 * Group node of a vector image tree with read-only properties: a name, rotation about a pivot,
 * scale, translation, a clip path and child nodes. Iterating a group walks its direct children in
 * list order, and equality and hashing cover all ten properties, comparing the children lists
 * element by element so nested groups compare recursively.
 */
package unnamed

import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.PathNode

class VectorGroup(
    val name: String,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
    val scaleX: Float,
    val scaleY: Float,
    val translationX: Float,
    val translationY: Float,
    val clipPathData: List<PathNode>,
    children: List<VectorNode>
) : VectorNode(), Iterable<VectorNode> {

    val children: List<VectorNode>

    init {
        this.children = children
    }

    /**
     * The no-argument form gives an identity transform: scale 1, rotation, pivot and translation
     * 0, an empty clip path and no children.
     */
    constructor() : this("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyPath, emptyList())

    override fun iterator(): Iterator<VectorNode> {
        val childIterator = children.iterator()
        // The wrapper exposes only hasNext and next, so the children list cannot be changed
        // through this iterator.
        return object : Iterator<VectorNode> {
            override fun hasNext(): Boolean = childIterator.hasNext()
            override fun next(): VectorNode = childIterator.next()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checks the runtime type, so a VectorGroup never equals a VectorNode of another kind.
        if (other == null || other !is VectorGroup) return false
        if (name != other.name) return false
        if (rotation != other.rotation) return false
        if (pivotX != other.pivotX) return false
        if (pivotY != other.pivotY) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (translationX != other.translationX) return false
        if (translationY != other.translationY) return false
        if (clipPathData != other.clipPathData) return false
        if (children != other.children) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + translationX.hashCode()
        result = 31 * result + translationY.hashCode()
        result = 31 * result + clipPathData.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }
}
