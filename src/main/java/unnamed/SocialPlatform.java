/*
 * Two platforms, each carrying a lowercase string value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum SocialPlatform {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    @NotNull
    public final String value;

    private SocialPlatform(String value) {
        this.value = value;
    }

    @Override
    @NotNull
    public final String toString() {
        // Returns that value rather than the constant name, so string conversion gives facebook or
        // instagram.
        return this.value;
    }
}
