/*
 * Closed set of listing states, each carrying a label. Each of the two nested kinds exposes one
 * shared constant whose label matches its toString text. Equality is decided by type alone, so all
 * instances of the same nested class are equal and share a fixed hash code.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ListingState2 {
    @NotNull
    public final String label;

    public ListingState2(String label) {
        this.label = label;
    }

    public static final class AskedToGetListed extends ListingState2 {
        @NotNull
        public static final AskedToGetListed ASKED_TO_GET_LISTED = new AskedToGetListed("AskedUserToGetListed");

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any other instance of this class is equal, whatever its label.
            if (!(o instanceof AskedToGetListed)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant value, which stays consistent with the type-only equality above.
            return -1049056054;
        }

        @Override
        @NotNull
        public final String toString() {
            return "AskedUserToGetListed";
        }

        /**
         * The public constructor allows more instances with other labels, and they still compare
         * equal to the shared constant.
         */
        public AskedToGetListed(String label) {
            super(label);
        }
    }

    public static final class NoChildrenSelected extends ListingState2 {
        @NotNull
        public static final NoChildrenSelected NO_CHILDREN_SELECTED = new NoChildrenSelected("NoChildrenSelected");

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoChildrenSelected)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1551624176;
        }

        @Override
        @NotNull
        public final String toString() {
            return "NoChildrenSelected";
        }

        public NoChildrenSelected(String label) {
            super(label);
        }
    }
}
