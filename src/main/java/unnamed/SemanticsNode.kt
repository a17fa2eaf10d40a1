/*
 * Wraps a layout node and its semantics configuration as a tree node that can report bounds,
 * children and a merged configuration. Children come from walking the layout tree: layout nodes
 * holding kind-8 nodes are wrapped, and the walk passes through other layout nodes. createChild
 * makes fake nodes that hold a synthetic layout node and have no children. Fake nodes borrow their
 * coordinates from a merging ancestor reached through parent. mergedConfiguration copies this
 * node's properties and folds in those of non-merging descendants, using each key's merge policy.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

class SemanticsNode(
    @JvmField val modifier: SemanticsModifier,
    @JvmField val isMerging: Boolean,
    @JvmField val layoutNode: LayoutNode,
    @JvmField val configuration: SemanticsConfiguration
) {
    /**
     * Read once from the layout node at construction; createChild offsets it to build the ids of
     * fake children.
     */
    @JvmField
    val semanticsId: Int = layoutNode.id
    /**
     * Set only by createChild; fake nodes report no unmerged children and resolve their
     * coordinator through findMergingAncestor.
     */
    @JvmField
    var isFake: Boolean = false

    /**
     * Assigned here only for fake nodes; while it is null, findMergingAncestor searches the layout
     * tree instead.
     */
    @JvmField
    var parent: SemanticsNode? = null

    val boundsInWindow: Rect2
        /**
         * Gives Rect2.ZERO when there is no coordinator or its tail is detached; otherwise
         * measures the box against the root coordinates found by
         * ConstraintsOffset.findRootCoordinates.
         */
        inline get() {

            val localCoordinates = coordinator
            val bounds: Rect2

            if ( localCoordinates != null && localCoordinates.tail().isAttached) {

                val root = ConstraintsOffset.findRootCoordinates(localCoordinates)

                bounds = root.localBoundingBoxOf(localCoordinates,true)
            }
            else {

                bounds = Rect2.ZERO
            }

            return bounds
        }

    val boundsInRoot: Rect2
        /**
         * Uses the same attachment check as boundsInWindow, then delegates to
         * ConstraintsOffset.boundsOf.
         */
        inline get() {
            val localCoordinates = coordinator

            return if (localCoordinates != null && localCoordinates.tail().isAttached) {
                ConstraintsOffset.boundsOf(localCoordinates)
            } else {
                Rect2.ZERO
            }
        }

    /**
     * A fake node recurses into its ancestor's coordinator, so a chain of fake nodes ends at the
     * first real one. A real node asks for kind 8 from its layout node's outer semantics node, or
     * from modifier when there is none.
     */
    val coordinator: IntrinsicMeasureScope?
        get() {
            return if (isFake) {
                val ancestor = findMergingAncestor()
                ancestor?.coordinator
            } else {
                val outer = JumpListItemName.outerSemanticsNode(layoutNode)
                NodeCoordinators.requireCoordinator(outer ?: modifier, 8)
            }
        }

    /**
     * An explicit parent wins. Otherwise a merging node first looks for the closest parent
     * accepted by MergingNodePredicate, and the search falls back to NodeKindPredicate. A match is
     * wrapped in a new SemanticsNode on each call, so repeated calls return distinct objects.
     */
    fun findMergingAncestor(): SemanticsNode? {
        var parentNode = parent

        return if (parentNode != null) {
            parentNode
        } else {
            val node = layoutNode

            val mergingParent = if (isMerging) JumpListItemName.findClosestParentNode(node, MergingNodePredicate) else null

            val found = if (mergingParent != null) mergingParent else JumpListItemName.findClosestParentNode(node, NodeKindPredicate)

            found?.let { JumpListItemName.createSemanticsNode(it, isMerging) }
        }
    }


    /**
     * The same function both fills config here and becomes the fake modifier's apply, so applying
     * the modifier reproduces the configuration. Both flags are cleared before function runs, so
     * function may still set them.
     */
    fun createChild(kind: WidgetKind?, function: (SemanticsPropertyReceiver) -> Unit): SemanticsNode {

        val config = SemanticsConfiguration()
        config.isMergingDescendants = false
        config.isBlockingDescendants = false

        function.invoke(config)


        val fakeModifier = object : SemanticsModifier(), SemanticsModifierNode {
            override fun apply(target: SemanticsConfiguration) {
                function.invoke(target)
            }
        }

        // the offset keeps ids of fake nodes apart from those of real layout nodes
        val fakeLayoutNode = LayoutNode(semanticsId + (if (kind != null) 1000000000 else 2000000000), true)

        // The child never merges; it is marked fake and linked back to this node as its parent.
        val node = SemanticsNode(fakeModifier, false, fakeLayoutNode, config)
        node.isFake = true
        node.parent = this


        return node
    }

    /**
     * With default arguments, a non-merging node includes blocked layouts. A blocking node asked
     * without them returns an empty list. includeLabels is forwarded to getUnmergedChildren as
     * includeFakeNodes.
     */
    fun getChildren(
        includeFullyMergedLayout: Boolean = !isMerging,
        includeReplacedSemantics: Boolean = false,
        includeLabels: Boolean = false
    ): List<SemanticsNode> {
        if (!includeFullyMergedLayout && configuration.isBlockingDescendants) {
            return emptyList()
        }

        return if (isMergingSemanticsOfDescendants()) {
            val tempList = ArrayList<SemanticsNode>()
            collectMergedDescendants(tempList)

            tempList
        }
        else {
            getUnmergedChildren(includeReplacedSemantics, includeLabels)
        }
    }


    /**
     * A child that merges is added without looking below it, and a blocking child is skipped with
     * its whole subtree. Other children are searched recursively, so results keep depth-first
     * order.
     */
    fun collectMergedDescendants(list: MutableList<SemanticsNode>) {
        val children = getUnmergedChildren(includeReplacedSemantics = false, includeFakeNodes = false)
        for (index in children.indices) {
            val child = children[index]
            if (child.isMergingSemanticsOfDescendants()) {
                list.add(child)
            } else if (!child.configuration.isBlockingDescendants) {
                child.collectMergedDescendants(list)
            }
        }
    }


    /**
     * Depth-first walk: a qualifying child with kind-8 nodes is wrapped and not entered. Other
     * qualifying children are walked through, so semantics below plain layout nodes surface as
     * direct children. When includeFakeNodes is false, deactivated children are skipped.
     */
    fun collectUnmergedChildren(
        node: LayoutNode,
        list: ArrayList<SemanticsNode>,
        includeFakeNodes: Boolean
    ) {
        val children = node.childrenVector()
        val size = children.size
        // Guard needed because the do-while body would otherwise read content[0] of an empty
        // vector.
        if (size > 0) {
            var i = 0

            val content = children.content

            do {
                val child = content[i] as LayoutNode
                if (child.isAttached() && (includeFakeNodes || !child.isDeactivated)) {

                    if (child.nodes.has(8)) {
                        list.add(JumpListItemName.createSemanticsNode(child, isMerging))
                    } else {
                        collectUnmergedChildren(child, list, includeFakeNodes)
                    }
                }
                i++

            } while (i < size)
        }
    }

    fun getUnmergedChildren(
        includeReplacedSemantics: Boolean,
        includeFakeNodes: Boolean
    ): List<SemanticsNode> {
        if (isFake) {
            return emptyList()
        }

        val list = ArrayList<SemanticsNode>()
        collectUnmergedChildren(layoutNode, list, includeFakeNodes)

        // Fake children are added only when this node merges descendants and already has children.
        // The first content description goes to the front and the role goes to the end. For
        // example, children [A, B] with a role and descriptions ["x", "y"] become [desc "x", A, B,
        // role].
        if (includeReplacedSemantics) {
            val name = SemanticsProperties.Role
            val config = configuration

            val kind = ConfigurationLookup.getOrNull(config, name)
            if (kind != null && config.isMergingDescendants && list.isNotEmpty()) {
                list.add(createChild(kind) {
                    it.set(name, kind)
                })
            }

            val contentDescription = SemanticsProperties.ContentDescription
            if (config.props.containsKey(contentDescription) && list.isNotEmpty() && config.isMergingDescendants) {
                val values = ConfigurationLookup.getOrNull(config, contentDescription)

                val s = values?.let { it.firstOrNull() }

                if (s != null) {
                    list.add(0, createChild(null) { it.set(contentDescription, listOf(s)) })
                }
            }

        }

        return list
    }

    inline val allChildren: List<SemanticsNode>
        get() = getChildren(includeFullyMergedLayout = false, includeReplacedSemantics = true)

    fun isMergingSemanticsOfDescendants() = isMerging && configuration.isMergingDescendants

    /**
     * Nothing is merged below a blocking node, and merging children are skipped with their
     * subtrees. For the remaining children, each property goes through key.mergePolicy(existing,
     * child). A null result leaves the existing entry untouched. A child's own properties are
     * merged before those of its descendants.
     */
    fun mergeConfigFromDescendants(mergedConfig: SemanticsConfiguration) {
        if (configuration.isBlockingDescendants) {
            return
        }

        val children = getUnmergedChildren(false, false)

        val size = children.size

        for (index in 0 until size) {
            val child = children[index]
            if (child.isMergingSemanticsOfDescendants()) {
                continue
            }

            for ((key, childValue) in child.configuration.props) {
                @Suppress("UNCHECKED_CAST")
                key as PropertyKey<Any?>

                val parentValue = mergedConfig.props[key]

                mergedConfig.props[key] = key.mergePolicy(parentValue, childValue) ?: continue

            }

            child.mergeConfigFromDescendants(mergedConfig)
        }
    }

    /**
     * A non-merging node returns its configuration object itself. A merging node gets a new
     * configuration on every access, so changing it never alters configuration's map.
     */
    val mergedConfiguration: SemanticsConfiguration
        get() {

            if (isMergingSemanticsOfDescendants()) {
                val merged = SemanticsConfiguration()

                merged.isMergingDescendants = configuration.isMergingDescendants
                merged.isBlockingDescendants = configuration.isBlockingDescendants
                merged.props.putAll(configuration.props)

                mergeConfigFromDescendants(merged)
                return merged

            }

            return configuration

        }
}
