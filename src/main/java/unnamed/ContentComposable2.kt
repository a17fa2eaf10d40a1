/*
 * Composable body of a chat screen that emits one column node holding the image top app bar and a
 * banner list. The bar gets its title and image from the toolbar state and its menu flags from the
 * action menu state, and it is told whether an error is absent. Three click handlers wrapping
 * onAction are remembered, so they keep their identity until onAction changes.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
class ContentComposable2(
    @JvmField val state: ChatScreenState,
    @JvmField val config: AppImageLoader,
    @JvmField val onAction: Function1<ChatAction, Unit>,
    @JvmField val snackbarState: SnackbarState
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val k = p1 as Composer
        // When the changed flags in p2 show that nothing changed and the composer can skip, the
        // whole body is skipped and the previous output is kept.
        if (((p2 as Number).toInt() and 11) == 2 && k.skipping) {
            k.skipToGroupEnd()
        } else {
            val modifier: Modifier = Modifier
            val measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.Top, Alignment.Start, k, 0)
            val keyHash: Int = k.compoundKeyHash
            val localMap = k.currentCompositionLocalMap
            val materialized = ComposedModifiers.materializeModifier(k, modifier)
            val nodeConstructor = UiNode.Companion.Constructor
            // The column node can only be emitted into a UI applier.
            if (k.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // Starts the column node; every call until endNode below becomes a child of it, so the
            // two must stay paired.
            k.startReusableNode()
            // The node is created only on first insertion; on recomposition the existing node is
            // reused and only its properties are updated.
            if (k.inserting) {
                k.createNode(nodeConstructor)
            } else {
                k.useNode()
            }
            NodeUpdater.set(k, measurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(k, localMap, UiNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids needless node updates.
            if (k.inserting || k.rememberedValue() != keyHash) {
                ComposeNodeHelpers.updateKeyHash(keyHash, k, keyHash, setKeyHash)
            }
            NodeUpdater.set(k, materialized, UiNode.Companion.SetModifier)
            val actionMenuState: ChatScreenState.ConversationActionMenuState =
                this.state.conversationActionMenuState
            val showMenu: Boolean = actionMenuState.showMenu
            val hasError: Boolean = this.state.carealotErrorState.hasError
            val toolbarState: ChatScreenState.ToolbarState = this.state.toolbarState
            val title: String = toolbarState.title
            // This group holds the three remembered handlers and is closed after the third one,
            // keeping starts and ends balanced.
            k.startReplaceableGroup(-1320959488)
            val onAction: Function1<ChatAction, Unit> = this.onAction
            // Each handler is rebuilt only when onAction changes or nothing is remembered yet, so
            // the top bar receives the same lambdas across recompositions.
            val changed: Boolean = k.changedInstance(onAction)
            var onCancel: Any? = k.rememberedValue()
            val empty = Composer.Companion.Empty
            if (changed || onCancel === empty) {
                onCancel = CancelConversationHandler(onAction)
                k.updateRememberedValue(onCancel)
            }
            val onAction1 = onCancel as Function0<*>
            val changed2: Boolean = ComposeGroups.restartGroupChanged(-1320954537, k, onAction)
            var onBack: Any? = k.rememberedValue()
            if (changed2 || onBack === empty) {
                onBack = NavigateBackHandler(onAction)
                k.updateRememberedValue(onBack)
            }
            val onAction2 = onBack as Function0<*>
            val changed3: Boolean = ComposeGroups.restartGroupChanged(-1320949409, k, onAction)
            var onMenu: Any? = k.rememberedValue()
            if (changed3 || onMenu === empty) {
                onMenu = MenuHandler(onAction)
                k.updateRememberedValue(onMenu)
            }
            val onAction3 = onMenu as Function0<*>
            k.endReplaceableGroup()
            val enabled: Boolean = actionMenuState.enabled
            ChatTopBar.ImageTopAppBar(
                title,
                toolbarState.imageUri,
                showMenu,
                enabled,
                !hasError,
                this.config,
                onAction1,
                onAction2,
                onAction3,
                k,
                262208,
                0
            )
            // The banner list is emitted after the bar, so it is placed below it in the column.
            BannerComposables.BannerList(null, this.snackbarState, k, 64, 1)
            k.endNode()
        }
        return Unit
    }
}
