package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ServiceRunner implements ServiceLifecycle {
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

    public final void onUpdate(@NotNull ChatUiStateFlow state) {
        this.listener.cancel(null);
    }

    public final void stop() {
        this.controller.removeObserver(this);
    }
}
