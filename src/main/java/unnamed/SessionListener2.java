package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SessionListener2 extends SessionCallbacks {
    /**
     * Called with the current socket event state and a lifecycle event.
     */
    void onSessionUpdate(@NotNull ChatUiStateFlow socketEventState, @NotNull StateLifecycle.Event event);
}
