package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Removes itself from the view and notifies the callback once the view is detached from its window.
 */
public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Behavior callback;

    public DetachCleanupListener(View view, Behavior behavior) {
        this.view = view;
        this.callback = behavior;
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View v) {

    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View v) {
        // The listener removes itself before notifying, so a later re-attach and detach of this
        // view does not call the callback again.
        this.view.removeOnAttachStateChangeListener(this);
        this.callback.onDetached();
    }
}
