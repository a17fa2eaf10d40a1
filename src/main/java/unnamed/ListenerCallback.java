package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ListenerCallback {
    /**
     * Filters push messages. onMessage receives message text only.
     */
    boolean canHandle(@NotNull PushMessage pushMessage);
    void onMessage(@NotNull String message);
}
