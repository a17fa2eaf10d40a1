/*
 * TypefaceFamily with no state; its only behavior is the fixed toString text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultFontFamily extends TypefaceFamily {

    @Override
    @NotNull
    public final String toString() {
        return "FontFamily.Default";
    }
}
