/*
 * Set of screen states, each a stateless subclass of an abstract base with no members of its own.
 * Every state exposes a shared INSTANCE, so callers can tell states apart by type checks or by
 * comparing against these instances.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class UiState {

    /**
     * Each nested state has no fields, so any two instances of the same state are interchangeable,
     * and reusing INSTANCE avoids allocating new ones.
     */
    public static final class Success extends UiState {
        @NotNull
        public static final Success INSTANCE = new Success();
    }

    public static final class Idle extends UiState {
        @NotNull
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Error extends UiState {
        @NotNull
        public static final Error INSTANCE = new Error();
    }

    public static final class Empty extends UiState {
        @NotNull
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Loading extends UiState {
        @NotNull
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Refreshing extends UiState {
        @NotNull
        public static final Refreshing INSTANCE = new Refreshing();
    }

    public static final class Hidden extends UiState {
        @NotNull
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Expanded extends UiState {
        @NotNull
        public static final Expanded INSTANCE = new Expanded();
    }

    public static final class Collapsed extends UiState {
        @NotNull
        public static final Collapsed INSTANCE = new Collapsed();
    }
}
