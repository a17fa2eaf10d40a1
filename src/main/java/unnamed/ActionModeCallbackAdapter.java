/*
 * Adapts a ContextMenuCallbacks object to the platform ActionMode.Callback2. Item clicks and menu
 * creation are forwarded to it, and its dismiss callback runs when the mode is destroyed. Its
 * getStatus rectangle supplies the content bounds, and before each display four menu items are
 * refreshed from its copy, paste, cut and select-all callbacks. The adapter holds no state beyond
 * the callbacks reference.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
    @NotNull
    public final ContextMenuCallbacks callbacks;

    public ActionModeCallbackAdapter(@NotNull ContextMenuCallbacks contextMenuCallbacks) {
        this.callbacks = contextMenuCallbacks;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return this.callbacks.onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.callbacks.onCreateActionMode(actionMode, menu);
        // Always returns true, so the action mode starts whatever onCreateActionMode did with the
        // menu.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        // A null dismiss callback is allowed and is skipped.
        Function0<Unit> function0 = this.callbacks.getOnDismiss();
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        Rect2 contentRect = this.callbacks.getStatus();
        if (rect != null) {
            // The int casts truncate toward zero, so a left of 10.7 becomes 10. The
            // platform-supplied rect is filled in place, not replaced.
            rect.set((int) contentRect.left, (int) contentRect.top, (int) contentRect.right, (int) contentRect.bottom);
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        ContextMenuCallbacks callbacks = this.callbacks;
        boolean prepared;
        // Items 1 to 4 are updated from the copy, paste, cut and select-all callbacks. Returning false reports that nothing was
        // updated when the mode or menu is null.
        if (actionMode != null && menu != null) {
            prepared = true;
            ContextMenuCallbacks.updateMenuItem(menu, 1, callbacks.getOnCopy());
            ContextMenuCallbacks.updateMenuItem(menu, 2, callbacks.getOnPaste());
            ContextMenuCallbacks.updateMenuItem(menu, 3, callbacks.getOnCut());
            ContextMenuCallbacks.updateMenuItem(menu, 4, callbacks.getOnSelectAll());
        } else {
            prepared = false;
        }
        return prepared;
    }
}
