/*
 * Renders a category screen as a hand-built composable function object. An outer column holds an
 * inner column that takes the remaining height, scrolls vertically and is padded horizontally. The
 * inner column shows a clinic schedule header, a spacer and clinic info, but only when the state
 * carries a clinic. Below the scrolling area, the outer column adds a spacer and the detail body,
 * which receives the state and the edit, share, delete and save callbacks. A remembered Boolean
 * state switches scrolling on and off, and the same state object is handed to the clinic info as
 * mapReady.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class CategoryScreenContent(
    val state: ClinicState,
    val onEditClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val onRetryClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the change bits masked by 11 equal 2 (no parameter
        // reported as changed) and the composer allows skipping; otherwise the whole tree is
        // emitted again.
        if ((changed and 11) != 2 || !composer.skipping) {
            composer.startReplaceGroup(-1202242213)
            // On first composition the slot holds the Empty sentinel, so the scroll flag is
            // created as true and stored. Later recompositions read the same state back instead of
            // resetting it.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Companion.Empty) {
                remembered = mutableStateOf(true, structuralEqualityPolicy())
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val scrollEnabled = remembered as MutableState<Boolean>
            composer.endReplaceGroup()
            val background = Modifier.Companion
            val alignment = Alignment.Start
            val arrangement = Arrangement.Top
            // Outer column
            val measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = ModifierMaterializer.materialize(composer, background)
            val nodeFactory = UiNode.Companion.Constructor
            // Layout nodes need an Applier; the throw after the helper ends this branch even if
            // the helper returns.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // Each reusable node opened here must be closed by a matching endNode. When inserting,
            // a fresh layout node is created; on recomposition, the existing node is reused and
            // only its properties are updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The composite key hash is written only for a new node, or when the stored value
            // differs from the current hash, which avoids redundant writes on each recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.SetModifier
            NodeUpdater.set(composer, modifier, setModifier)
            // Inlined weight check; the weight is the constant 1.0
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            val scrollState: @Composable () -> ScrollState = { rememberScrollState() }
            @Suppress("UNCHECKED_CAST")
            val scrolled = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false).verticalScroll((scrollState as (Composer, Int) -> ScrollState).invoke(composer, 0), scrollEnabled.value)
            composer.startReplaceGroup(129816000)
            // Each read of the card theme sits in its own replace group with the same key; the
            // same pattern repeats for linkColor, contentColor and constrainArguments below.
            val cardTheme = composer.consume(CompositionLocals.LocalCardTheme) as CardTheme
            composer.endReplaceGroup()
            // The padding comes after verticalScroll, so it applies to the scrolled content rather
            // than to the scroll viewport.
            val verticalScroll = scrolled.padding(horizontal = cardTheme.contentPadding)
            // Inner scrolling column
            val innerMeasurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerModifier = ModifierMaterializer.materialize(composer, verticalScroll)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, innerMeasurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(composer, innerLocalMap, UiNode.Companion.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                ComposeNodeHelpers.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, innerModifier, setModifier)
            val flavor = state.collabodocClinic
            // When there is no clinic, the inner column is emitted empty but still occupies the
            // weighted space.
            if (flavor != null) {
                val header: @Composable () -> Unit = { ClinicScheduleScreen(flavor.clinicName, flavor.unitName, flavor.unitDescription, flavor.daySlots) }
                @Suppress("UNCHECKED_CAST")
                (header as (Composer, Int) -> Unit).invoke(composer, 0)
                composer.startReplaceGroup(129816000)
                val linkColor = (composer.consume(CompositionLocals.LocalCardTheme) as CardTheme).linkColor
                composer.endReplaceGroup()
                val spacer: @Composable () -> Unit = { Spacer(background.height(linkColor)) }
                @Suppress("UNCHECKED_CAST")
                (spacer as (Composer, Int) -> Unit).invoke(composer, 0)
                composer.startReplaceGroup(129816000)
                val contentColor = (composer.consume(CompositionLocals.LocalCardTheme) as CardTheme).contentColor
                composer.endReplaceGroup()
                // ClinicInfo shares the scroll flag state and triggers onRetryClick as its
                // onNavigateTo, so the retry callback reaches only this section.
                val info: @Composable () -> Unit = {
                    ClinicInfo(flavor.clinicId, flavor.clinicAddress, flavor.clinicName, flavor.unitDescription, flavor.clinicLocation, false, elevation = contentColor, mapReady = scrollEnabled, onNavigateTo = onRetryClick)
                }
                @Suppress("UNCHECKED_CAST")
                (info as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            // Closes the inner column; everything emitted after this point becomes a child of the
            // outer column and sits below the scrolling area.
            composer.endNode()
            composer.startReplaceGroup(129816000)
            val constrainArguments = (composer.consume(CompositionLocals.LocalCardTheme) as CardTheme).constrainArguments
            composer.endReplaceGroup()
            // DetailBody gets every callback except onRetryClick.
            val bottom: @Composable () -> Unit = {
                Spacer(background.height(constrainArguments))
                DetailBody(state, onEditClick, onShareClick, onDeleteClick, onSaveClick)
            }
            @Suppress("UNCHECKED_CAST")
            (bottom as (Composer, Int) -> Unit).invoke(composer, 0)
            // Closes the outer column opened at the top of the body.
            composer.endNode()
            return
        }
        // Leaves the previously composed output in place when the body is skipped.
        composer.skipToGroupEnd()
    }
}
