/*
 * Contract for binding a session to node bounds with info, mode, filter and policy, reading the
 * current non-null session handle, and resetting the session.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SessionController {

    /**
     * Bind a session
     */
    void bind(
            @NotNull Rect2 nodeBounds,
            SessionInfo sessionInfo,
            SessionMode sessionMode,
            SessionFilter sessionFilter,
            SessionPolicy sessionPolicy
    );

    /**
     * Get the current session handle
     */
    @NotNull
    SessionHandle getSession();

    void reset();
}
