/*
 * Draws a scrolling balance-info panel: a headline, a body line, an action button wired to
 * onAction, and one row per entry in state.entries, each wired to onSelect. invoke emits a single
 * column node directly, setting its measure policy, composition locals, key hash and modifier in
 * that order. It then fills the column with spacers, texts, the button and the rows, and closes it
 * with endNode. A divider and its spacing appear only when entries is non-empty. They sit inside a
 * replace group, so the slot layout stays consistent when the list switches between empty and
 * non-empty.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
/**
 * The captured modifier, state and callbacks are read on every invoke. The runtime calls invoke
 * with a Composer and an Int of change bits.
 */
class InfoPanelContent(
    @JvmField val modifier: Modifier,
    @JvmField val state: BalanceInfo.State,
    @JvmField val onAction: () -> Unit,
    @JvmField val onSelect: (String) -> Unit,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Masking with 0xb leaves the parameter slot and the force bit. A result of 2 means
        // nothing changed and no forced run, so the whole body is skipped when the composer allows
        // it.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Scrollable, horizontally padded column holding the whole panel
            val scrollState = ScrollSupport.rememberState(composer)
            // Scrolling tied to scrollState is applied to the caller's modifier first, and
            // edgePadding is added on top of that.
            val q = androidx.compose.foundation.layout.C.F(
                ScrollSupport.scrollModifier(modifier, scrollState, false, 14),
                AppTheme.spacing(composer).edgePadding,
                0.0f,
                2
            )
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)

            val h = composer.compoundKeyHash

            val zl = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, q)
            val factory = UiNode.Setters.nodeFactory
            // Emitting the column node requires the composer's applier to be a NodeApplier;
            // otherwise invalidApplier is called.
            if (composer.applier !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else composer.useNode()
            NodeUpdater.set(composer, columnPolicy, UiNode.Setters.setMeasurePolicy)

            NodeUpdater.set(composer, zl, UiNode.Setters.setLocals)

            val s = UiNode.Setters.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != h) {
                ComposeNodeHelpers.updateKeyHash(h, composer, h, s)
            }
            NodeUpdater.set(composer, materialized, UiNode.Setters.setModifier)
            val columnScope = ColumnContentScope.INSTANCE
            val companion = Modifier
            Spacers.spacer(
                composer,
                androidx.compose.foundation.layout.S.B(companion, AppTheme.spacing(composer).sectionSpacing)
            )
            TextComposables.text(
                StringResources.string(R.string.fcwallet2_balance_info_money, composer),
                null,
                AppTheme.colors(composer).textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTheme.typography(composer).headline,
                composer,
                0,
                0,
                65530
            )
            Spacers.spacer(
                composer,
                androidx.compose.foundation.layout.S.B(companion, AppTheme.spacing(composer).itemSpacing)
            )
            TextComposables.text(
                StringResources.string(R.string.fcwallet2_balance_info_cash, composer),
                null,
                AppTheme.colors(composer).textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTheme.typography(composer).body,
                composer,
                0,
                0,
                65530
            )
            Spacers.spacer(
                composer,
                androidx.compose.foundation.layout.S.B(companion, AppTheme.spacing(composer).largeSpacing)
            )
            // The button's label is a fixed resource, and its click is forwarded unchanged to
            // onAction.
            InfoPanelItems.actionButton(
                StringResources.string(R.string.fcwallet2_balance_info_action, composer),
                onAction,
                composer,
                0
            )
            // The replace group keeps the conditional divider block in its own group, so toggling
            // between empty and non-empty entries replaces only this block.
            composer.startReplaceGroup(-2032419480)
            if (!state.entries.isEmpty()) {
                Spacers.spacer(
                    composer,
                    androidx.compose.foundation.layout.S.B(companion, AppTheme.spacing(composer).itemSpacing)
                )
                Dividers.divider(
                    columnScope,
                    null,
                    1,
                    AppTheme.colors(composer).divider,
                    composer,
                    390,
                    1
                )
                Spacers.spacer(
                    composer,
                    androidx.compose.foundation.layout.S.B(companion, AppTheme.spacing(composer).itemSpacing)
                )
            }
            composer.endReplaceGroup()

            // One row per entry is emitted in list order. An empty list adds nothing after the
            // button.
            for (entry in state.entries) {
                InfoPanelItems.entryRow(
                    entry,
                    onSelect,
                    null,
                    composer,
                    8,
                    4
                )
            }
            // Closes the column opened by startReusableNode; every child above must be emitted
            // before this call.
            composer.endNode()
        }
        return Unit
    }
}
