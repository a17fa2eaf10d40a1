/*
 * Call states as subclasses of one abstract type. Active carries the time the call started, while
 * Connecting, Inactive, Incoming and Outgoing hold no data and are exposed as shared INSTANCE
 * objects.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class CallState {

    /**
     * Compared by value: two Active states are equal exactly when their callStartTime values
     * match. hashCode hashes the same long, so equal states hash alike.
     */
    public static final class Active extends CallState {
        public final long callStartTime;

        public Active(long callStartTime) {
            this.callStartTime = callStartTime;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Active)) {
                return false;
            }
            return this.callStartTime == ((Active) obj).callStartTime;
        }

        public int hashCode() {
            return Long.hashCode(this.callStartTime);
        }

        @NotNull
        public String toString() {
            return "Active(callStartTime=" + this.callStartTime + ")";
        }
    }

    public static final class Connecting extends CallState {

        /**
         * Shared instance. equals also accepts any other Connecting object and hashCode returns
         * one fixed number, so even a separately created instance behaves as equal. The other
         * data-free states follow the same pattern.
         */
        @NotNull
        public static final Connecting INSTANCE = new Connecting();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Connecting);
        }

        public int hashCode() {
            return -1560331419;
        }

        @NotNull
        public String toString() {
            return "Connecting";
        }
    }

    public static final class Inactive extends CallState {

        @NotNull
        public static final Inactive INSTANCE = new Inactive();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Inactive);
        }

        public int hashCode() {
            return 765747288;
        }

        @NotNull
        public String toString() {
            return "Inactive";
        }
    }

    public static final class Incoming extends CallState {

        @NotNull
        public static final Incoming INSTANCE = new Incoming();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Incoming);
        }

        public int hashCode() {
            return 833879059;
        }

        @NotNull
        public String toString() {
            return "Incoming";
        }
    }

    public static final class Outgoing extends CallState {

        @NotNull
        public static final Outgoing INSTANCE = new Outgoing();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Outgoing);
        }

        public int hashCode() {
            return 802764633;
        }

        @NotNull
        public String toString() {
            return "Outgoing";
        }
    }
}
