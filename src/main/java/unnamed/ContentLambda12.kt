/*
 * Emits a single column layout node that stacks its children from the top and aligns them to the
 * start edge, then runs the supplied content inside that node. When invoke is not skipped, it
 * follows the node sequence in a fixed order: open groups, create or reuse the node, push the
 * measure policy, composition locals and key hash into it, apply the modifier materializer, run
 * the content, then close the node and the groups.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
class ContentLambda12(val content: Lambda3<ColumnScope, Composer, Int, Unit>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Lays out the content in a column node
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change flags equal 2 (nothing changed) and the composer may skip, the
        // whole group is skipped and the content is not re-run.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier.Companion
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val nodeFactory = UiNode.Companion.nodeFactory
            val materializer = LayoutModifiers.materializerOf(modifier)
            if (composer.applier !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNode.Companion.setLocals)
            val setKeyHash = UiNode.Companion.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            MaterializerInvoker.run(0, materializer, SkippableNodeUpdater(composer), composer, 2058660585)
            content.invoke(DropdownScopeInstance.INSTANCE, composer, 6)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
