/*
 * Holds one shared MapPadding with all four values zero, built once in the static initializer.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PaddingDefaults
{
    @NotNull
    public static final MapPadding DEFAULT;

    static {
        DEFAULT = new MapPadding(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
