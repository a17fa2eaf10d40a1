package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * These callbacks cover a session's start, progress, result and error events; its opening is
 * ListeningModeAnalytics.trackOpen.
 */
public interface SessionCallbacks extends ListeningModeAnalytics {
    Unit onError(@NotNull ListeningModeViewModel.ListingError error);

    Unit onStart(@NotNull String sessionId);

    Unit onProgress(int progress, @NotNull String sessionId);

    Unit onResult(@NotNull NamedAttributes data);
}
