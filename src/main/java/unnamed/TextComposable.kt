/*
 * Composes txt in the body style and the theme's text colour, inside an outer column, a row and an
 * inner column; only the outer column is padded by the spacing local. It drives the Composer
 * directly. Each layout node is started with startReusableNode, created on insert or reused
 * otherwise, and then given its measure policy, composition locals, key hash and modifier. The
 * three nodes are closed in reverse order by endNode. Recomposition is skipped when the changed
 * flags allow it and the composer is skipping.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

class TextComposable(val txt: String) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only a masked value of 2 may skip. For example, changed 2 gives 2, while 3 gives 3 and 4
        // gives 0, so both of those compose.
        if ((changed and 0b1011) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        composer.startReplaceableGroup(129816000)
        val spacingLocal = LocalAppSpacing
        // Spacing is read twice, each time in its own replaceable group; horizontal comes from the
        // first read and vertical from the second.
        val spacing = composer.consume(spacingLocal) as Spacing
        composer.endReplaceableGroup()
        val horizontalPadding = spacing.horizontal
        composer.startReplaceableGroup(129816000)
        val verticalSpacing = composer.consume(spacingLocal) as Spacing
        composer.endReplaceableGroup()
        val paddedModifier = modifier.padding(horizontal = horizontalPadding, vertical = verticalSpacing.vertical)

        // Outer column holding a row with an inner column for the text
        val topArrangement = Arrangement.Top
        val startAlignment = Alignment.Start
        // Top arrangement with start alignment stacks the children downward from the start edge.
        val columnPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = ModifierMaterializer.materialize(composer, paddedModifier)
        val nodeFactory = UiNode.Setters.nodeFactory
        // These nodes need an Applier; otherwise invalidApplier is called.
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        // Each node started here must be closed by one endNode; the three calls at the end close
        // the inner column, then the row, then the outer column.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = UiNode.Setters.setLocals
        NodeUpdater.set(composer, columnLocals, setLocals)
        val setKeyHash = UiNode.Setters.setKeyHash
        // The key hash is written only on insert or when it differs from the remembered value, so
        // a node whose hash is unchanged skips the update.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeNodeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = UiNode.Setters.setModifier
        NodeUpdater.set(composer, columnModifier, setModifier)

        // The row and the inner column use the plain Modifier, without the padding.
        val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = ModifierMaterializer.materialize(composer, modifier)
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeNodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, rowModifier, setModifier)

        val innerPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer, 0)
        val innerKeyHash = composer.compoundKeyHash
        val innerLocals = composer.currentCompositionLocalMap
        val innerModifier = ModifierMaterializer.materialize(composer, modifier)
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, innerPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, innerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            ComposeNodeHelpers.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, innerModifier, setModifier)

        composer.startReplaceableGroup(-794304100)
        val typography = composer.consume(LocalTypography) as AppTypography
        composer.endReplaceableGroup()
        val bodyStyle = typography.body
        composer.startReplaceableGroup(1911301531)
        val colors = composer.consume(LocalColors) as AppColors
        composer.endReplaceableGroup()
        // Copies the body style, replacing only its colour with the theme's text colour.
        val textStyle = bodyStyle.copy(color = colors.text)
        Texts.text(
            txt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, composer, 0, 0, 65534
        )
        composer.endNode()
        composer.endNode()
        composer.endNode()
    }
}
