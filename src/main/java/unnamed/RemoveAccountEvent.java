/*
 * Analytics events for the remove-account flow, each a singleton compared by type with a fixed
 * hash code and its own name as text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class RemoveAccountEvent implements AnalyticsEvent {

    /**
     * Event for the remove-account screen being shown.
     */
    public static final class RemoveAccountOpened extends RemoveAccountEvent {

        @NotNull
        public static final RemoveAccountOpened INSTANCE = new RemoveAccountOpened();

        @Override
        public final boolean equals(Object other) {
            // Equality is by type, so any instance of this class equals INSTANCE.
            return this == other || (other instanceof RemoveAccountOpened);
        }

        @Override
        public final int hashCode() {
            // A constant hash that stays consistent with type-based equality.
            return 1847284521;
        }

        @Override
        @NotNull
        public final String toString() {
            return "RemoveAccountOpened";
        }
    }

    /**
     * Event for the user confirming account removal.
     */
    public static final class RemoveAccountRequested extends RemoveAccountEvent {

        @NotNull
        public static final RemoveAccountRequested INSTANCE = new RemoveAccountRequested();

        @Override
        public final boolean equals(Object other) {
            // Type-based equality, as in the other event.
            return this == other || (other instanceof RemoveAccountRequested);
        }

        @Override
        public final int hashCode() {
            // Constant hash, distinct from the other event's.
            return 179836078;
        }

        @Override
        @NotNull
        public final String toString() {
            return "RemoveAccountRequested";
        }
    }
}
