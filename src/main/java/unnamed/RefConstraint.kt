/*
 * Attaches a constraint block to a layout child as parent data, keyed by the reference's id.
 * Equality and hash use that id and the lambda instance, so two identical-looking lambdas created
 * separately make unequal values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.layout.LayoutIdParentData
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RefConstraint(val ref: ConstrainedLayoutReference, val constrain: ConstrainScope.() -> Unit) :
    LayoutIdParentData {
    override val layoutId: Any = ref.id

    override fun equals(other: Any?) = other is RefConstraint &&
        ref.id == other.ref.id && constrain == other.constrain

    override fun hashCode() = ref.id.hashCode().times(31) + constrain.hashCode()
}
