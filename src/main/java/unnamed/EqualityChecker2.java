/*
 * Declares one boolean comparison of two Rect2 values and a Holder with two shared instances, both
 * built with the argument 9.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EqualityChecker2 {
    int DEFAULT_MODE = 0;

    boolean areEqual(@NotNull Rect2 first, @NotNull Rect2 second);

    final class Holder {
        @NotNull
        public static final TrackingStrategyAdapter FIRST = new TrackingStrategyAdapter(9);
        @NotNull
        public static final ComposerHelpers SECOND = new ComposerHelpers(9);
    }
}
