package unnamed;

import okhttp3.Call;
import okhttp3.Request;
import org.jetbrains.annotations.NotNull;

/**
 * Cancellable, cloneable HTTP call for one request, run asynchronously through a callback, with a
 * factory that builds OkHttp calls.
 */
public interface RequestCall extends Cloneable {

    public interface Factory {
        @NotNull
        Call newCall(@NotNull Request httpRequest);
    }

    void cancel();

    void enqueue(@NotNull HttpCallback httpCallback);

    boolean isCanceled();

    @NotNull
    Request request();
}
