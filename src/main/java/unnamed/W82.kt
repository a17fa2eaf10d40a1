@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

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
        // Recomposes unless the masked change bits equal 2 and the composer allows skipping;
        // otherwise the previous output is kept.
        if ((changed and 11) != 2 || !composer.skipping) {
            composer.startReplaceGroup(-1202242213)
            // Created once with true and kept across recompositions; the same state feeds
            // verticalScroll below and is handed to ClinicInfo.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Companion.Empty) {
                remembered = mutableStateOf(true, structuralEqualityPolicy())
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val scrollEnabled = remembered as MutableState<Boolean>
            composer.endReplaceGroup()
            val background = Modifier2.Companion
            val alignment = Alignment.Start
            val arrangement = Measurement.Defaults.top
            // Outer column
            val measurePolicy = ColumnLayout.measurePolicy(alignment, arrangement, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = ModifierMaterializer.materialize(composer, background)
            val nodeFactory = UiNode.Companion.Constructor
            // Layout nodes need a NodeApplier; the throw after the helper ends this branch even if
            // the helper returns.
            if (composer.applier !is NodeApplier<*>) {
                JsonViewUtils.throwInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.SetModifier
            NodeUpdater.set(composer, modifier, setModifier)
            // Inlined weight check; the weight is the constant 1.0
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // Weight 1 without fill gives the inner column the height left in the outer column; it
            // scrolls only while scrollEnabled is true.
            val scrolled = ScrollModifiers.verticalScroll(LayoutWeightElement(kotlin.ranges.C.I(1.0f, Float.MAX_VALUE), false), ScrollModifiers.rememberScrollState(composer), scrollEnabled.value, 12)
            composer.startReplaceGroup(129816000)
            val cardTheme = composer.consume(CompositionLocals.LocalCardTheme) as CardTheme
            composer.endReplaceGroup()
            val verticalScroll = androidx.compose.foundation.layout.C.F(scrolled, cardTheme.contentPadding, 0.0f, 2)
            // Inner scrolling column
            val innerMeasurePolicy = ColumnLayout.measurePolicy(alignment, arrangement, composer, 0)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerModifier = ModifierMaterializer.materialize(composer, verticalScroll)
            if (composer.applier !is NodeApplier<*>) {
                JsonViewUtils.throwInvalidApplier()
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
            // Header, spacer and clinic info appear only when info is non-null; otherwise the
            // scrolling column is empty.
            val flavor = state.info
            if (flavor != null) {
                ClinicScheduleScreen.Header(flavor.title, flavor.subtitle, flavor.summary, flavor.badge, null, composer, 0, 16)
                composer.startReplaceGroup(129816000)
                val linkColor = (composer.consume(CompositionLocals.LocalCardTheme) as CardTheme).linkColor
                composer.endReplaceGroup()
                Spacers.Spacer(composer, androidx.compose.foundation.layout.S.B(background, linkColor))
                composer.startReplaceGroup(129816000)
                val contentColor = (composer.consume(CompositionLocals.LocalCardTheme) as CardTheme).contentColor
                composer.endReplaceGroup()
                ClinicInfoKt.ClinicInfo(flavor.entries, flavor.loading, flavor.title, flavor.error, flavor.emptyMessage, false, null, false, contentColor, scrollEnabled, onRetryClick, composer, 805502976, 0, 192)
            }
            // Closes the inner column, so the spacer and DetailBody below sit in the outer column,
            // outside the scrolling area.
            composer.endNode()
            composer.startReplaceGroup(129816000)
            val constrainArguments = (composer.consume(CompositionLocals.LocalCardTheme) as CardTheme).constrainArguments
            composer.endReplaceGroup()
            Spacers.Spacer(composer, androidx.compose.foundation.layout.S.B(background, constrainArguments))
            UrgentCareDetailScreenKt.DetailBody(state, onEditClick, onShareClick, onDeleteClick, onSaveClick, null, composer, 0, 32)
            composer.endNode()
            return
        }
        composer.skipToGroupEnd()
    }
}
