/*
 * Helpers that go from a node to its coordinators, owner and child nodes. Missing attachment is
 * reported through Ln1.b or Ln1.c. requireLayoutCoordinates builds on coordinatorFor, and
 * requireOwner builds on requireNodeCoordinator.
 */
package unnamed

internal object LayoutNodeUtils {
    fun coordinatorFor(node: MZ, mask: Int): mc1 {
        var nodeCoordinator = node.M0().a_2!!
        // Moves on to coordinator i only when this coordinator's s1() is the node itself and
        // qc1.F(mask) holds; in every other case the first coordinator is returned.
        if (nodeCoordinator.s1() == node && qc1.F(mask)) {
            nodeCoordinator = nodeCoordinator.i!!
        }
        return nodeCoordinator
    }

    fun collectChildren(target: w61<t41.I>, node: t41.I) {
        val children = requireNodeCoordinator(node).p()
        // Counts down from Z-1 to 0, so children are added last-first. For example, Z=3 adds
        // indices 2, 1, 0, and Z=0 adds nothing.
        var index = children.Z - 1
        if (index >= 0) {
            val array = children.V
            do {
                target.V((array[index] as uM0).r.B)
            } while (--index >= 0)
        }
    }

    fun findDelegatableNode(node: t41.I): qM0? {
        // Bit 2 of Z must be set. Inside an RZ the walk goes down through h only while the child
        // also has bit 2; otherwise it follows F.
        if ((node.Z and 2) != 0) {
            if (node is qM0) return node
            if (node is RZ) {
                var child = node.h
                while (child != null) {
                    if (child is qM0) return child
                    if (child is RZ && (child.Z and 2) != 0) {
                        child = child.h
                    } else {
                        child = child.F
                    }
                }
            }
        }

        return null
    }

    fun lastNode(list: w61<t41.I>?): t41.I? {
        // Returns null for a null list or when d() is true; otherwise it returns the element at
        // Z-1.
        return if (list == null || list.d()) {
            null
        } else list.g(list.Z - 1)
    }

    fun requireLayoutCoordinates(node: MZ): mc1 {
        // Checks attachment twice: the f flag on the node's M0() before the lookup, and the f flag
        // on the found coordinator's s1() after it.
        if (!node.M0().f) {
            Ln1.b(
                "Cannot get LayoutCoordinates, Modifier.Node is not attached."
            )
        }
        val coordinatorFor = coordinatorFor(node, 2)
        if (!coordinatorFor.s1().f) {
            Ln1.b("LayoutCoordinates is not attached.")
        }

        return coordinatorFor
    }

    fun requireNodeCoordinator(node: MZ): uM0 {
        return (node.M0().a_2
            ?: Ln1.c(
                "Cannot obtain node coordinator. Is the Modifier.Node attached?"
            )).f
    }

    fun requireOwner(node: MZ): Qg1 {
        return requireNodeCoordinator(node).b
            ?: Ln1.c("This node does not have an owner.")
    }
}
