/*
 * Constrains a scope's start to the stored anchor, then links its end to references.resumeKey.
 */
package unnamed

class ConstrainAsLambda(
    val anchor: AnchorBuilder.VerticalAnchor,
    val references: KeySet
) : (PlaceableScope) -> Unit {

    override fun invoke(scope: PlaceableScope) {
        ComposeHelpers.constrain(scope.start, anchor)
        scope.end.linkTo(references.resumeKey)
    }
}
