package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * These callbacks cover a session's start, finish, result and error events.
 */
public interface SessionCallbacks {
    Unit onError(int errorCode, @NotNull String message);

    Unit onStart(@NotNull String sessionId);

    Unit onFinish(@NotNull String sessionId);

    Unit onResult(@NotNull ListingResult.ListingError data);
}
