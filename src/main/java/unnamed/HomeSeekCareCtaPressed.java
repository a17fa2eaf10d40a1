/*
 * Named event object built once with the name home.header.seek_care_cta_pressed; instances share a
 * fixed hash that agrees with their equality.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HomeSeekCareCtaPressed extends NamedAttributes {
    @NotNull
    public static final HomeSeekCareCtaPressed INSTANCE;

    public HomeSeekCareCtaPressed(final String name) {
        super(name);
    }

    @Override
    @NotNull
    public final String toString() {
        return "HomeSeekCareHeaderSeekCarePressed";
    }

    @Override
    public final int hashCode() {
        return 1637671798;
    }

    @Override
    public final boolean equals(final Object hiltContext) {
        // Equality is by type only, so every instance of this class equals INSTANCE.
        return this == hiltContext || (hiltContext instanceof HomeSeekCareCtaPressed);
    }

    static {
        INSTANCE = new HomeSeekCareCtaPressed("home.header.seek_care_cta_pressed");
    }
}
