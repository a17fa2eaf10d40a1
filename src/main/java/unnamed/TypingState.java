/*
 * Two-state typing indicator with singleton NotTyping and Typing cases.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class TypingState {

    public static final class NotTyping extends TypingState {

        @NotNull
        public static final NotTyping INSTANCE = new NotTyping();

        @Override
        public final boolean equals(Object other) {
            // Equality is by type only, so any NotTyping equals INSTANCE; hashCode is a constant
            // to match.
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotTyping)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 579118071;
        }

        @Override
        @NotNull
        public final String toString() {
            // Fixed label for the not-typing state.
            return "NotTyping";
        }
    }

    public static final class Typing extends TypingState {

        @NotNull
        public static final Typing INSTANCE = new Typing();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Uses the same type-only equality as NotTyping; the constant hash differs between the
            // two states.
            if (!(other instanceof Typing)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1410994486;
        }

        @Override
        @NotNull
        public final String toString() {
            // Fixed label for the typing state.
            return "Typing";
        }
    }
}
