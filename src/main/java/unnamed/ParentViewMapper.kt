/*
 * A function object whose kind chooses its behavior. Kind 0 casts the input to a Matrix and
 * returns Unit. Any other kind returns the input view's parent if that parent is a View, and null
 * otherwise.
 */
package unnamed

import android.view.View
import androidx.compose.ui.graphics.Matrix

class ParentViewMapper(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * An input of the wrong type for the kind throws ClassCastException from the cast.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only checks the argument type; the matrix is left unchanged.
                (input as Matrix).values
                Unit
            }
            else -> (input as View).parent as? View
        }
    }

    companion object {
        @JvmField
        val PARENT = ParentViewMapper(1)
        @JvmField
        val NOOP = ParentViewMapper(0)
    }
}
