/*
 * Wraps layout constraints in a reusable lambda. Start goes to topRef's finalKey, end to midRef's
 * unwindKey, top to the parent's initialKey and bottom to bottomRef's initialKey, then width is
 * set.
 */
package unnamed

class ConstrainAsLambda2(
    private val topRef: KeySet,
    private val midRef: KeySet,
    private val bottomRef: KeySet,
) : Function1<PlaceableScope, Unit> {
    override fun invoke(scope: PlaceableScope) {
        constrain(scope.start, topRef.finalKey)
        val midAnchor = midRef.unwindKey
        constrain(scope.end, midAnchor)
        val parentTop = scope.parent.initialKey
        linkAnchor(scope.top, parentTop)
        val bottomAnchor = bottomRef.initialKey
        linkAnchor(scope.bottom, bottomAnchor)
        scope.width = DimensionSpec(SpreadSuggestionFactory)
    }
}
