/*
 * Three singleton subclasses, Back, Error and Front, each carrying no state, so values are told
 * apart by type alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class SwipeEvent {

    public static final class Back extends SwipeEvent {

        @NotNull
        public static final Back INSTANCE = new Back();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Back;
        }

        @Override
        public final int hashCode() {
            // A fixed hash agrees with equals, since every Back equals every other Back.
            return 1516321987;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Back";
        }
    }

    public static final class Error extends SwipeEvent {

        @NotNull
        public static final Error INSTANCE = new Error();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // This nested Error hides java.lang.Error inside SwipeEvent, so the simple name Error
            // in this class means this type.
            return obj instanceof Error;
        }

        @Override
        public final int hashCode() {
            return -235366996;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Error";
        }
    }

    public static final class Front extends SwipeEvent {

        @NotNull
        public static final Front INSTANCE = new Front();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Front;
        }

        @Override
        public final int hashCode() {
            return -234446387;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Front";
        }
    }
}
