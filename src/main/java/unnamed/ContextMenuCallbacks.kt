/*
 * Builds and handles a text-selection action-mode menu from four optional callbacks.
 * onCreateActionMode adds one item for each callback that is set. onActionItemClicked maps the
 * clicked item id back to its callback and closes the mode. updateMenuItem keeps an existing menu
 * in step with later changes to those callbacks. Item ids and titles both come from
 * MenuOptions.ordinalOf, so the ids 0 to 3 checked on click must match that mapping.
 */
package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ContextMenuCallbacks(val onDismiss: () -> Unit) {
    var onCopy: (() -> Unit)? = null
    var onPaste: (() -> Unit)? = null
    var onCut: (() -> Unit)? = null
    var onSelectAll: (() -> Unit)? = null
    var status: Rect2 = Rect2.ZERO

    /**
     * Called when a context menu option is selected.
     */
    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item throws at the !! cast; ids outside 0..3 are left unhandled and return false.
        when (item!!.itemId) {
            0 -> { onCopy?.invoke() }
            1 -> { onPaste?.invoke() }
            2 -> { onCut?.invoke() }
            3 -> { onSelectAll?.invoke() }
            else -> return false
        }

        // The mode is finished only for a handled id, even when the matching callback is null.
        mode?.finish()
        return true
    }

    /**
     * Called when a context menu is created.
     */
    fun onCreateActionMode(mode: ActionMode?, menu: Menu?) {
        // The menu is checked before the mode, so a call with both null reports the menu.
        if (menu == null) {
            throw IllegalArgumentException("onCreateActionMode requires a non-null menu")
        }
        if (mode == null) {
            throw IllegalArgumentException("onCreateActionMode requires a non-null mode")
        }

        // Items are added in copy, paste, cut, select-all order, and only for callbacks that are
        // set.
        if (onCopy != null) { addItem(1, menu) }
        if (onPaste != null) { addItem(2, menu) }
        if (onCut != null) { addItem(3, menu) }
        if (onSelectAll != null) { addItem(4, menu) }
    }

    companion object {
        /**
         * Adds the menu item of the given [type] to [menu].
         */
        @JvmStatic
        fun addItem(type: Int, menu: Menu) {
            // The same ordinal serves as item id, order and title key, so one ordinal always
            // yields one fixed item.
            val bGroupId = MenuOptions.ordinalOf(type)
            val bOrder = MenuOptions.ordinalOf(type)
            // An ordinal outside 0..3 throws IllegalBranchException before anything is added.
            val bTitle = when (MenuOptions.ordinalOf(type)) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw IllegalBranchException(0)
            }
            menu.add(0,
                bGroupId,
                bOrder,
                bTitle
            ).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * Update [menu] according to [onClick]. If [onClick] is not null, then the menu item must be
         * present, and vice versa.
         */
        @JvmStatic
        fun updateMenuItem(menu: Menu, type: Int, onClick: (() -> Unit)?) {
            // This adds or removes the item only when its presence disagrees with onClick; when
            // they already agree it does nothing.
            if (onClick != null && menu.findItem(MenuOptions.ordinalOf(type))  == null) { addItem(type, menu) }
            else if (onClick == null && menu.findItem(MenuOptions.ordinalOf(type)) != null) { menu.removeItem(MenuOptions.ordinalOf(type)) }
        }
    }
}
