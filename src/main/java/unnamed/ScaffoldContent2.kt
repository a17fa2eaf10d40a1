/*
 * Emits one full-width row layout node whose children start at the start edge and are centred
 * vertically, then runs the supplied bar content inside it. No replaceable groups are opened here.
 * The modifier is materialized against the composer before the node is created, and it is set on
 * the node only after the measure policy, locals and key hash.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
class ScaffoldContent2(val modifierState: SizeProvider, val content: Lambda3<BarRowScope, Composer, Int, Unit>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Lays out the content in a full-width row node
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change flags equal 2 and the composer may skip, the group is skipped and
        // the bar content is not re-run.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.S.B(
                androidx.compose.foundation.layout.C.B(
                    androidx.compose.foundation.layout.S.Z(Modifier.Companion, 1.0f),
                    modifierState
                ),
                BarDefaults.minHeight
            )
            val measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = ComposedModifier.materialize(composer, modifier)
            val nodeFactory = UiNode.Companion.nodeFactory
            if (composer.applier !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // Inserting builds a fresh node from the factory; otherwise the node from the previous
            // composition is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNode.Companion.setLocals)
            val setKeyHash = UiNode.Companion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.Companion.setModifier)
            // The content runs between node start and endNode, so any nodes it emits become
            // children of this row; 6 is the change-flag value passed.
            content.invoke(BarRowScopeInstance.INSTANCE, composer, 6)
            composer.endNode()
        }
    }
}
