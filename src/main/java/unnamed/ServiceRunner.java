/*
 * Ties a coroutine Job to a Lifecycle. start registers this object as an observer, and when the
 * lifecycle reaches destroy the job is cancelled. stop unregisters it, after which destroy no
 * longer cancels the job, so start must be called before the lifecycle ends.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public final class ServiceRunner implements DefaultLifecycleObserver {
    @NotNull
    public final Lifecycle controller;
    @NotNull
    public final Job listener;

    public ServiceRunner(@NotNull Lifecycle lifecycle, @NotNull Job job) {
        this.controller = lifecycle;
        this.listener = job;
    }

    public final void start() {
        this.controller.addObserver(this);
    }

    public final void onDestroy(@NotNull LifecycleOwner state) {
        this.listener.cancel(null);
    }

    public final void stop() {
        this.controller.removeObserver(this);
    }
}
