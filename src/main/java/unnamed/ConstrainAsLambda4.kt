/*
 * Constraint block for one composable: ties its start edge to the helper's finalKey, and its top,
 * end and bottom edges to the parent's initialKey, finalKey and resumeKey.
 */
package unnamed

class ConstrainAsLambda4(private val helper: KeySet) : Function1<PlaceableScope, Unit> {
    override fun invoke(constrainAs: PlaceableScope) {
        ComposeHelpers.constrain(constrainAs.start, helper.finalKey)
        val parent = constrainAs.parent
        ComposeHelpers.constrain(constrainAs.top, parent.initialKey)
        ConstraintHelpers.constrain(constrainAs.end, parent.finalKey)
        ConstraintHelpers.constrain(constrainAs.bottom, parent.resumeKey)
    }
}
