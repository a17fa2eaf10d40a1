/*
 * Singleton analytics event with the name premium_health.home_widget.cta_pressed and a short
 * display name from toString.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PremiumHomeWidgetPressedEvent extends NamedAttributes {
    @NotNull
    public static final PremiumHomeWidgetPressedEvent INSTANCE = new PremiumHomeWidgetPressedEvent("premium_health.home_widget.cta_pressed");

    public PremiumHomeWidgetPressedEvent(String name) {
        super(name);
    }

    @Override
    @NotNull
    public final String toString() {
        return "PremiumHomeWidgetPressed";
    }

    @Override
    public final int hashCode() {
        // The constant hash is consistent with equals, because every instance is equal to every
        // other.
        return -2008908170;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality is by type alone, so any instance of this class equals INSTANCE.
            return !(other instanceof PremiumHomeWidgetPressedEvent) ? false : true;
        }
    }
}
