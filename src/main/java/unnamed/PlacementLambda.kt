/*
 * Places a layout node's next placeable at a stored position when invoked. It first picks a
 * placement scope. If the node's lookahead root is a root entry, the scope comes from the outer
 * coordinator's lookahead delegate. Otherwise it comes from that delegate's next placeable. In
 * both cases it falls back to placementScopeProvider's scope when the lookahead value is null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PlacementLambda(
    @JvmField val layoutNode: LayoutPassDelegate,
    @JvmField val placementScopeProvider: PlacementScopeOwner,
    @JvmField val position: Long
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {

        val scope = layoutNode.getScope()
        // nextPlaceable is asserted non-null, so this throws when the outer coordinator has none.
        val nodeLayoutScope = layoutNode.nodeLay()

        BoundsNode.Scope.place(scope, nodeLayoutScope, position)
    }

    private fun LayoutPassDelegate.nodeLay() = outerCoordinator().nextPlaceable()!!

    private val LayoutPassDelegate.lookaheadRO
        get() = outerCoordinator().lookaheadDelegate

    private val LayoutPassDelegate.nonLookaheadP: BoundsNode.Scope
        get() = outerCoordinator().lookaheadDelegate?.nextPlaceable()?.placementScope
            ?: placementScopeProvider.placementScope

    private fun LayoutPassDelegate.getScope(): BoundsNode.Scope {
        // Chooses between the two lookup paths. Only the placement scope differs between them,
        // while the placeable and the position stay the same.
        return if (LookaheadRoots.isRootEntry(layoutNode.lookaheadRoot)) {
            layoutNode.lookaheadRO?.placementScope ?: placementScopeProvider.placementScope
        } else {
            layoutNode.nonLookaheadP
        }
    }

}
