/*
 * Wraps caller-supplied content in a column whose modifier is a FillElement, with start alignment
 * and the default top arrangement. It opens a column group, a layout group, a reusable node and a
 * content group, in that order. It then runs the content with DropdownScopeInstance as its
 * ColumnScope and closes the four in reverse order.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import kotlin.Function3

class FillContainerContent(
    val content: Function3<ColumnScope?, Composer?, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // As in the other composables, the body is skipped only when the masked change bits equal
        // 2 and the composer can skip.
        if ((changed and 11) != 2 || !composer.skipping) {
            val fillMaxHeight: FillElement = androidx.compose.foundation.layout.S.I
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnLayout.measurePolicy(Alignment.Start, Measurement.Defaults.top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = UiNode.Companion.Constructor
            val materializer = LayoutModifiers.materializerOf(fillMaxHeight)
            if (composer.applier !is NodeApplier<*>) {
                JsonViewUtils.throwInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created on first insertion, while recomposition reuses the existing
            // one; either way, endNode below must match.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = UiNode.Companion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            // Opens the content group that the first endReplaceableGroup below closes; the group
            // must still be closed after the content call.
            MiscHelper.applyTo(0, materializer, ComposableLambda(composer), composer, 2058660585)
            // The content lambda receives DropdownScopeInstance as its column scope and a change
            // flag of 6.
            this.content.invoke(DropdownScopeInstance, composer, 6)
            // Close the content group, the node, the layout group and the column group
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
