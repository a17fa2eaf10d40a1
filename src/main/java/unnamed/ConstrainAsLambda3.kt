/*
 * Constrains a layout element: top to topAnchor's top, bottom to the parent's bottom, start to
 * startRef, end to the parent's end, with its size set to fill the constrained space.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ConstrainAsLambda3(
    val topAnchor: LayoutRef,
    val startRef: Anchor.Vertical,
) : Lambda<Unit>(1), (LayoutConstraintScope) -> Unit {
    override fun invoke(dm: LayoutConstraintScope) {
        ComposeHelpers.constrain(dm.top, topAnchor.top)
        val em = dm.parent
        val v = em.bottom
        ComposeHelpers.constrain(dm.bottom, v)
        val code = startRef
        ConstraintHelpers.constrainVertical(dm.start, code)
        val code1 = em.end
        ConstraintHelpers.constrainVertical(dm.end, code1)
        dm.setSize(SizeSpec(SizeMode.FILL))
    }
}
