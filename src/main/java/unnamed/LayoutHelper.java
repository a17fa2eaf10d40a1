/*
 * Calls setUseLineSpacingFromFallbacks on a caller's StaticLayout.Builder with the given flag.
 */
package unnamed;

import android.text.StaticLayout;

public final class LayoutHelper {
    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallback) {
        builder.setUseLineSpacingFromFallbacks(useFallback);
    }
}
