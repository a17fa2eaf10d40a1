/*
 * Composable column content that passes items, label and delayMillis to
 * DropdownItemList.DropdownItems together with a remembered click handler built from onSelected
 * and the two state holders.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import kotlin.Function3
class DropdownMenuContent(
    @JvmField val items: List<String>,
    @JvmField val label: String,
    @JvmField val delayMillis: Long,
    @JvmField val onSelected: (String) -> Unit,
    @JvmField val itemsState: MutableState<String>,
    @JvmField val enabledState: MutableState<Boolean>,
) : ArityLambda(3), Function3<Any?, Any?, Any?, Any> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        scope as ColumnScope
        val slotComposer = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // When the masked change flags equal 16 and the composer may skip, the whole body is
        // skipped and the previous output stays.
        if ((changedFlags and 0x51) == 16 && slotComposer.skipping) {
            slotComposer.skipToGroupEnd()
        } else {
            slotComposer.startReplaceableGroup(-1692210750)
            val selectionCallback = onSelected
            val callbackChanged = slotComposer.changed(selectionCallback)
            var clickHandler = slotComposer.rememberedValue()
            // Recreate the click handler only when the callback changes
            if (callbackChanged || clickHandler === Composer.Companion.Empty) {
                // The handler is keyed only on onSelected, so a change to itemsState or
                // enabledState alone keeps the handler that captured the earlier holders.
                clickHandler = DropdownClickHandler(selectionCallback, itemsState, enabledState)
                slotComposer.updateRememberedValue(clickHandler)
            }
            slotComposer.endReplaceableGroup()
            DropdownItemList.DropdownItems(items, label, delayMillis, clickHandler as (String) -> Unit, slotComposer, 8)
        }
        return Unit
    }
}
