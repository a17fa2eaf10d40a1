/*
 * Singleton event that passes a fixed attribute name up to NamedAttributes. Every
 * ListingInfoShownEvent equals every other and shares one constant hash code, so any copy matches
 * INSTANCE in hash-based collections. toString returns a short label rather than the name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ListingInfoShownEvent extends NamedAttributes {

    @NotNull
    public static final ListingInfoShownEvent INSTANCE = new ListingInfoShownEvent("listing.main.listing_info_shown");

    public ListingInfoShownEvent(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof ListingInfoShownEvent) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1474822958;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ListingMainListingInfoShown";
    }
}
