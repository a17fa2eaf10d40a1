/*
 * Shares two FloatValue constants holding -1 and 1.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SignConstants {
    @NotNull
    public static final FloatValue NEGATIVE_ONE = new FloatValue(-1f);
    @NotNull
    public static final FloatValue POSITIVE_ONE = new FloatValue(1f);
}
