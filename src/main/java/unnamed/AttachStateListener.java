/*
 * Ties a coroutine Job to a view's window attachment: the first detach unregisters this listener
 * and cancels the job, and attaching does nothing.
 */
package unnamed;

import android.view.View;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Job callback;

    public AttachStateListener(Job task) {
        this.callback = task;
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View view) {}

    @Override
    public final void onViewDetachedFromWindow(@NotNull View view) {
        view.removeOnAttachStateChangeListener(this);
        // A null cause makes the job cancel with a default CancellationException.
        this.callback.cancel(null);
    }
}
