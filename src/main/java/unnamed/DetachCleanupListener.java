package unnamed;

import android.view.View;
import androidx.compose.runtime.Recomposer;

import org.jetbrains.annotations.NotNull;

/**
 * Removes itself from the view and cancels the recomposer once the view is detached from its window.
 */
public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Recomposer callback;

    public DetachCleanupListener(View view, Recomposer behavior) {
        this.view = view;
        this.callback = behavior;
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View v) {

    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View v) {
        // The listener removes itself before cancelling, so a later re-attach and detach of this
        // view does not cancel it again.
        this.view.removeOnAttachStateChangeListener(this);
        this.callback.cancel();
    }
}
