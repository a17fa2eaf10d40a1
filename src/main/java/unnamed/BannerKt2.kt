/*
 * Shows a maintenance warning banner whose visibility is animated and whose text comes from a view
 * model's UI state. MaintenanceSoonBanner works out which arguments changed and skips when nothing
 * did. Otherwise it fills in defaults: an empty Modifier, and a view model resolved through Koin
 * for the current ViewModelStoreOwner. It then collects the view model's uiState and passes a
 * content lambda to BannerVisibility.AnimatedBannerVisibility. That lambda reads fromHours and
 * toHours on each render and hands them to BannerMessage, which emits a row with an icon and a
 * column of two texts. Both functions register a restart lambda with the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

fun MaintenanceSoonBanner(
    visible: Boolean,
    modifier: Modifier?,
    viewModel: MaintenanceSoonWarningViewModel?,
    composer: Composer,
    changed: Int,
    changedFlags: Int
) {
    val composer2 = composer.startRestartGroup(766659828)
    // dirty packs change state per parameter: visible uses the 0xe slot, modifier 0x70 and
    // viewModel 0x380. If bit 1 of changedFlags is set, visible was omitted and 6 is ORed in.
    // Otherwise, when the caller reported nothing for that slot, the composer is asked and the
    // slot becomes 4 (changed) or 2 (same).
    var dirty = if ((changedFlags and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        changed or (if (composer2.changed(visible)) 4 else 2)
    } else {
        changed
    }
    // Bit 2 of changedFlags means modifier was omitted, so its slot gets 0x30. Otherwise an
    // unreported modifier is compared by the composer, giving 32 (changed) or 16 (same).
    val modifierDefault = changedFlags and 2
    var modifier1 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer2.changed(modifier)) 32 else 16)
    }
    val viewModelDefault = changedFlags and 4
    if (viewModelDefault != 0) {
        dirty = dirty or 0x80
    }
    val effectiveViewModel: MaintenanceSoonWarningViewModel?
    if (viewModelDefault == 4 && (dirty and 0x2db) == 146 && composer2.skipping) {
        composer2.skipToGroupEnd()
        effectiveViewModel = viewModel
    } else {
        composer2.startDefaults()
        // The Restart lambda sets bit 0 of changed. If the defaults are still valid, the values
        // passed back in are reused and the viewModel slot is cleared, so Koin is not queried
        // again.
        if ((changed and 1) != 0 && !composer2.defaultsInvalid) {
            composer2.skipToGroupEnd()
            if (viewModelDefault != 0) {
                dirty = dirty and 0x380.inv()
            }
            effectiveViewModel = viewModel
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier
            }
            if (viewModelDefault != 0) {
                // No view model passed in: resolve it through Koin for the current store owner
                val rootScope = ChatKoinContext.get().scopeRegistry.rootScope
                composer2.startReplaceableGroup(-1614864554)
                // When no viewModel is passed, the banner must be composed under a
                // ViewModelStoreOwner, or this throws IllegalStateException.
                val owner = ViewModelOwners.current(composer2)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = ViewModelExtras.defaultExtras(owner, composer2)
                val resolved = resolveViewModel(
                    MaintenanceSoonWarningViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    rootScope,
                    null
                )
                composer2.endReplaceableGroup()
                effectiveViewModel = resolved
                dirty = dirty and 0x380.inv()
            } else {
                effectiveViewModel = viewModel
            }
        }
        composer2.endDefaults()
        // A caller that passes viewModel explicitly must pass a non-null one, because the !!
        // throws on null.
        val mutableState = FlowStates.collectAsState(effectiveViewModel!!.uiState, composer2, 8)

        // The content reads the collected state on every render, so the text follows uiState.
        // fromHours becomes BannerMessage's title argument and toHours its message argument.
        class BannerContent : Lambda<Any?>(3), ScopedContent {
            override fun render(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
                val composer3 = composerArg as Composer
                val state = mutableState as State<MaintenanceSoonWarningViewModel.State>
                BannerMessage(state.value.fromHours, state.value.toHours, composer3, 0)
                return Unit
            }
        }
        // The forwarded change bits keep visible's slot (dirty and 0xe) and modifier's slot (dirty
        // and 0x70) in place, and 0x180 fills the third parameter's slot.
        BannerVisibility.AnimatedBannerVisibility(
            visible,
            modifier1,
            composableLambda(composer2, 1387663893, true, BannerContent()),
            composer2,
            (dirty and 0xe) or 0x180 or (dirty and 0x70),
            0
        )
    }

    val block = composer2.endRestartGroup()
    if (block != null) {
        // Restart captures the modifier and view model actually used, so a restart reuses the same
        // instance. changed or 1 sets the bit that the defaults branch checks.
        val restartModifier = modifier1
        val restartViewModel = effectiveViewModel

        class Restart : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
            override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
                val c = composerArg as Composer
                MaintenanceSoonBanner(
                    visible,
                    restartModifier,
                    restartViewModel,
                    c,
                    ChangedFlags.update(changed or 1),
                    changedFlags
                )
                return Unit
            }
        }
        block.updateScope(Restart() as (Composer, Int) -> Unit)
    }
}

/**
 * Lays out a full-width row as tall as its tallest child's intrinsic height, on the banner
 * background. The row holds a 64 dp icon and a weighted column with the maintenance title and a
 * formatted message.
 */
fun BannerMessage(title: String, message: String, composer: Composer, changed: Int) {
    val composer2 = composer.startRestartGroup(-1394655794)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer2.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    // The body is skipped only when title and message both report "same" (2 + 16 = 18 under mask
    // 0x5b) and the composer allows skipping.
    if (((if ((changed and 0x70) == 0) dirty or (if (composer2.changed(message)) 32 else 16) else dirty) and 0x5b) == 18 &&
        composer2.skipping
    ) {
        composer2.skipToGroupEnd()
    } else {
        val modifier = Modifier
        val t = modifier.height(IntrinsicSize.Min).fillMaxWidth(1.0f)
            .background(AppTheme.colors(composer2).bannerBackground, RectangleShape)
        val a2 = RowLayout.measurePolicy(Arrangement.Start, Alignment.CenterVertically, composer2, 0)
        val keyHash = composer2.compoundKeyHash
        val locals = composer2.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer2, t)
        val factory = UiNode.nodeFactory
        val applier = composer2.applier
        if (applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        // Each node is opened in this order: start, create on insert or reuse otherwise, then set
        // measure policy, locals, key hash and modifier. The two endNode calls at the end close
        // the column first, then the row.
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        val setMeasurePolicy = UiNode.setMeasurePolicy
        NodeUpdater.set(composer2, a2, setMeasurePolicy)
        val setLocals = UiNode.setLocalMap
        NodeUpdater.set(composer2, locals, setLocals)
        val setKeyHash = UiNode.setCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered value.
        if (composer2.inserting || composer2.rememberedValue() != keyHash) {
            ComposeNodeHelpers.updateKeyHash(keyHash, composer2, keyHash, setKeyHash)
        }
        val setModifier = UiNode.setModifier
        NodeUpdater.set(composer2, materialized, setModifier)
        ImageComposables.image(
            PainterResources.painterResource(R.drawable.remix_record_mic_fill, composer2, 0),
            null,
            modifier.size(64.0f.dp).padding(AppTheme.spacing(composer2).edgePadding),
            null,
            null,
            0.0f,
            null,
            composer2,
            56,
            120
        )
        if (!(1.0f > 0.0)) {
            val s2 = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
            throw IllegalArgumentException(s2.toString())
        }
        // A weight of 1 with fill set to true gives the column all the width left after the icon.
        val modifier2 = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val f = AppTheme.spacing(composer2).sectionSpacing
        val f1 = AppTheme.spacing(composer2).sectionSpacing
        val t2 = modifier2.padding(top = f, end = AppTheme.spacing(composer2).sectionSpacing, bottom = f1)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer2, 0)
        val columnKeyHash = composer2.compoundKeyHash
        val columnLocals = composer2.currentCompositionLocalMap
        val columnMaterialized = ModifierMaterializer.materialize(composer2, t2)
        if (applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        NodeUpdater.set(composer2, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(composer2, columnLocals, setLocals)
        if (composer2.inserting || composer2.rememberedValue() != columnKeyHash) {
            ComposeNodeHelpers.updateKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer2, columnMaterialized, setModifier)
        val t4 = modifier.padding(bottom = AppTheme.spacing(composer2).itemSpacing)
        TextComposables.text(
            StringResources.string(R.string.common_message_maintenance_title, composer2),
            t4,
            AppTheme.colors(composer2).onBanner.value.toLong(),
            0,
            false,
            0,
            null,
            AppTheme.typography(composer2).label,
            composer2,
            0,
            120
        )
        // The placeholders are filled with title then message, in that order.
        TextComposables.text(
            StringResources.formattedString(
                R.string.common_message_maintenance_soon,
                arrayOf<Any>(title, message),
                composer2
            ),
            null,
            AppTheme.colors(composer2).onBanner.value.toLong(),
            0,
            false,
            0,
            null,
            AppTheme.typography(composer2).body,
            composer2,
            0,
            122
        )
        composer2.endNode()
        composer2.endNode()
    }

    val block = composer2.endRestartGroup()
    if (block != null) {
        // The restart scope is given the original changed bits, title and message, so
        // recomposition can re-run this function with them.
        block.updateScope(BannerMessageRestart(changed, title, message))
    }
}
