/*
 * This composable content lambda receives padding, a composer and change flags. It emits a box
 * node, aligned top-start and padded by the given values. Inside the box it places formatted text
 * built from the pattern and resource key. The text gets a single argument, picked from formatArgs
 * by the current integer in argSelector.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import kotlin.Function3
class FormattedTextContent(
    @JvmField val pattern: String,
    @JvmField val resourceKey: String,
    @JvmField val formatArgs: Array<Any?>,
    @JvmField val argSelector: IntState,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    // Lays out a padded box holding the formatted text for the currently selected argument.
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        padding as PaddingValues
        composer as Composer
        val changedFlags = (changed as Number).toInt()
        // When the low two bits don't yet say whether padding changed, it is compared here: 4
        // marks it changed and 2 marks it unchanged.
        val dirty = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(padding)) 4 else 2) else changedFlags
        // Skips the whole body only when padding is known unchanged and the composer allows
        // skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.C.B(Modifier.Companion, padding)
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(Alignment.Companion.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = UiNode.Companion.Constructor
            val skippableUpdate = LayoutModifiers.modifierMaterializerOf(modifier)
            // An applier of the wrong type raises an error before any node is started.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first insertion; later compositions reuse the existing one.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The key hash is written on insert, or whenever the remembered value differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodeHelpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            SkippableUpdates.invokeAndStartGroup(0, skippableUpdate, SkippableUpdater(composer), composer, 2058660585)
            // Only the argument at the selected index is passed on, so an index outside formatArgs
            // throws.
            FormattedTexts.formattedText(pattern, resourceKey, composer, arrayOf(formatArgs[argSelector.readInt()]))
            // The closing calls must stay in reverse order of the openings, with endNode pairing
            // with startReusableNode.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
