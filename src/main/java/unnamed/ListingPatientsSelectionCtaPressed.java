/*
 * Singleton event identified by its key string. equals compares by class, so every instance equals
 * INSTANCE, and hashCode returns a fixed constant to match. toString returns a short label, not
 * the key.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ListingPatientsSelectionCtaPressed extends NamedAttributes {
    @NotNull
    public static final ListingPatientsSelectionCtaPressed INSTANCE = new  ListingPatientsSelectionCtaPressed("listing_patients_selection_cta_pressed");

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            return object instanceof ListingPatientsSelectionCtaPressed;
        }
    }

    @Override
    public final int hashCode() {
        return -2091709823;
    }

    @Override
    @NotNull
    public final String toString() {
        return "CTAPressed";
    }
    

    public ListingPatientsSelectionCtaPressed(String s) {
        super(s);
    }
}
