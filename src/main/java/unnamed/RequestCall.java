package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A single request that can be enqueued with a callback, cancelled, and queried for cancellation.
 */
public interface RequestCall extends Cloneable {

    public interface Factory {
        @NotNull
        Exchange newCall(@NotNull HttpRequest httpRequest);
    }

    void cancel();

    void enqueue(@NotNull HttpCallback httpCallback);

    boolean isCanceled();

    @NotNull
    HttpRequest request();
}
