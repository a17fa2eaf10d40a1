/*
 * A singleton event created with a fixed dotted name. Equality and hashing treat every instance of
 * the class as the same value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HomeDiseasesAndSymptomsPressedEvent extends NamedAttributes {
    @NotNull
    public static final HomeDiseasesAndSymptomsPressedEvent INSTANCE = new HomeDiseasesAndSymptomsPressedEvent("home.articles_section.diseases_and_symptoms_pressed");

    public HomeDiseasesAndSymptomsPressedEvent(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof HomeDiseasesAndSymptomsPressedEvent;
    }

    @Override
    public final int hashCode() {
        return -1604411259;
    }

    @Override
    @NotNull
    public final String toString() {
        // This text differs from the name passed to the superclass.
        return "HomeDiseasesAndSymptomsPressed";
    }
}
