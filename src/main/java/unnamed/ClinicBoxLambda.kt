/*
 * Composable lambda that shows a ClinicBox for a target. With an offset set, it wraps the box in a
 * row node that is placed using that offset and aligned according to selected. Otherwise it passes
 * the given modifier straight to the box. In both branches the click action is remembered in the
 * composition and rebuilt only when the target instance changes.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.geometry.Offset
class ClinicBoxLambda(
    @JvmField val offset: Long,
    @JvmField val selected: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val target: ClickTarget,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the lowest two bits of changed are 2 and the composer allows skipping, so an
        // unchanged call keeps its previous output.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            // Both packed coordinates are NaN when no offset is set.
            if (offset != 9205357640488583168L) {
                composer.startReplaceableGroup(-837727128)
                val alignment = if (selected) Alignment.selectedAlignment else Alignment.defaultAlignment
                val x = Offset(offset).x
                val y = Offset(offset).y
                val padded = androidx.compose.foundation.layout.S.a(modifier, x, y, 0.0f, 0.0f, 12)
                val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(alignment, Arrangement.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val constructor = UiNode.Companion.Constructor
                if (composer.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                }
                // A fresh node is created only while inserting new content; on recomposition the
                // existing node is reused and only updated by the setters below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, UiNode.Companion.SetMeasurePolicy)
                NodeUpdater.set(composer, locals, UiNode.Companion.SetResolvedCompositionLocals)
                val setKeyHash = UiNode.Companion.SetCompositeKeyHash
                // The key hash is written on insertion or when it differs from the remembered one,
                // so an unchanged hash costs no update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, UiNode.Companion.SetModifier)
                val companion: Modifier = Modifier
                val targetChanged = composer.changedInstance(target)
                // Remembering the action keeps the same lambda across recompositions, so ClinicBox
                // sees an unchanged onClick unless the target changes.
                var onClick = composer.rememberedValue()
                if (targetChanged || onClick === empty) {
                    onClick = OffsetClickAction(target)
                    composer.updateRememberedValue(onClick)
                }
                // The box itself gets the bare Modifier, since the given modifier already went to
                // the wrapping node.
                ClinicBoxes.ClinicBox(companion, onClick as () -> Unit, selected, composer, 6)
                composer.endNode()
                composer.endReplaceableGroup()
            } else {
                // A separate group key keeps this branch's remembered action apart from the offset
                // branch's.
                composer.startReplaceableGroup(-836867312)
                val targetChanged = composer.changedInstance(target)
                var onClick = composer.rememberedValue()
                if (targetChanged || onClick === empty) {
                    onClick = PlainClickAction(target)
                    composer.updateRememberedValue(onClick)
                }
                ClinicBoxes.ClinicBox(modifier, onClick as () -> Unit, selected, composer, 0)
                composer.endReplaceableGroup()
            }
        }
    }
}
