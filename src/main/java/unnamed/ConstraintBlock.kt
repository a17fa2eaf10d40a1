/*
 * Links the scope's horizontal and vertical anchors to the matching anchors of its parent.
 */
package unnamed

object ConstraintBlock : Function1<LayoutConstraints, Unit> {
    override fun invoke(scope: LayoutConstraints) {
        linkHorizontal(scope.horizontalAnchor, scope.parent.horizontalAnchor)
        linkVertical(scope.verticalAnchor, scope.parent.verticalAnchor)
    }
}
