/*
 * Closed set of home-screen sections, each one a stateless subclass with a shared INSTANCE. Every
 * subclass equals any instance of its own class and returns a fixed hash that differs from the
 * others. Each also prints a short name without the Section suffix, so the values behave like enum
 * constants in maps, sets and logs.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state; a section is identified only by its subclass.
 */
public abstract class HomeSection {

    public static final class CallSection extends HomeSection {
        @NotNull
        public static final CallSection INSTANCE = new CallSection();

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                return o instanceof CallSection;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is constant, so every CallSection hashes the same, in line with equals.
            return -874820763;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Call";
        }
    }


    /**
     * Singleton printed as Chat; equals matches any ChatSection and never a CallSection.
     */
    public static final class ChatSection extends HomeSection {
        @NotNull
        public static final ChatSection INSTANCE = new ChatSection();

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                return o instanceof ChatSection;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -874814369;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Chat";
        }
    }


    /**
     * Its fixed hash differs from every other section's constant, so mixed sections in a HashSet
     * do not collide on hash.
     */
    public static final class GallerySection extends HomeSection {
        @NotNull
        public static final GallerySection INSTANCE = new GallerySection();

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                return o instanceof GallerySection;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -668650261;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Gallery";
        }
    }


    /**
     * Equality compares the class, so the incoming, outgoing and missed call sections never match
     * each other.
     */
    public static final class IncomingCallSection extends HomeSection {
        @NotNull
        public static final IncomingCallSection INSTANCE = new IncomingCallSection();

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                return o instanceof IncomingCallSection;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -550617685;
        }

        @Override
        @NotNull
        public final String toString() {
            return "IncomingCall";
        }
    }


    /**
     * toString yields MissedCall, the class name minus the Section suffix, as with the other
     * sections.
     */
    public static final class MissedCallSection extends HomeSection {
        @NotNull
        public static final MissedCallSection INSTANCE = new MissedCallSection();

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                return o instanceof MissedCallSection;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1237533856;
        }

        @Override
        @NotNull
        public final String toString() {
            return "MissedCall";
        }
    }


    /**
     * Equality and hash do not depend on INSTANCE, so a separately constructed OutgoingCallSection
     * behaves identically.
     */
    public static final class OutgoingCallSection extends HomeSection {
        @NotNull
        public static final OutgoingCallSection INSTANCE = new OutgoingCallSection();

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                return o instanceof OutgoingCallSection;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2045221391;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OutgoingCall";
        }
    }


    /**
     * Matches only PrescriptionSearchSection instances, and the class is final, so no subclass can
     * share its equality.
     */
    public static final class PrescriptionSearchSection extends HomeSection {
        @NotNull
        public static final PrescriptionSearchSection INSTANCE = new PrescriptionSearchSection();

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                return o instanceof PrescriptionSearchSection;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2108624087;
        }

        @Override
        @NotNull
        public final String toString() {
            return "PrescriptionSearch";
        }
    }


    /**
     * Printed as SelectSlots; like the others it carries no data, so one shared INSTANCE serves
     * every use.
     */
    public static final class SelectSlotsSection extends HomeSection {
        @NotNull
        public static final SelectSlotsSection INSTANCE = new SelectSlotsSection();

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                return o instanceof SelectSlotsSection;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1278658638;
        }

        @Override
        @NotNull
        public final String toString() {
            return "SelectSlots";
        }
    }

}
