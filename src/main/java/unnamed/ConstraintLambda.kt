/*
 * Constraint block that links the scope's anchor to the stored vertical anchor with zero offsets
 * and links its bottom to the horizontal anchor taken from dimensions.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ConstraintLambda(
    @JvmField val constraintRef: AnchorBuilder.VerticalAnchor,
    @JvmField val dimensions: KeySet
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        val uj = p1 as PlaceableScope
        ComposeHelpers.constrain(uj.anchor, constraintRef)
        val anchor: AnchorBuilder.HorizontalAnchor = dimensions.getResumeKey
        AnchorLinks.linkTo(uj.bottom, anchor)
        return Unit
    }
}
