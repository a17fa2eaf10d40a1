/*
 * Singleton event named my_health.vaccinations.cta_pressed, created once when the class loads and
 * exposed as CTA_PRESSED.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MyHealthVaccinationCtaEvent extends NamedAttributes {
    @NotNull
    public static final MyHealthVaccinationCtaEvent CTA_PRESSED;
    public MyHealthVaccinationCtaEvent(String str) {
        super(str);
    }

    static {
        MyHealthVaccinationCtaEvent myHealthVaccinationPressed = new MyHealthVaccinationCtaEvent("my_health.vaccinations.cta_pressed");
        CTA_PRESSED = myHealthVaccinationPressed;
    }

    /**
     * Equality depends only on the class, so an instance built with another name still equals
     * CTA_PRESSED; hashCode is constant to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyHealthVaccinationCtaEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1919197523;
    }

    @Override
    @NotNull
    public final String toString() {
        // Returns a fixed label, not the event name string.
        return "MyHealthVaccinationPressed";
    }
}
