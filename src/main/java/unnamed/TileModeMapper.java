/*
 * Maps an integer tile-mode code to Shader.TileMode: 0 to CLAMP, 1 to REPEAT, 2 to MIRROR, and 3
 * to TileModeCompat's mode on SDK 31 and later.
 */
package unnamed;

import android.graphics.Shader;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class TileModeMapper {
    @NotNull
    public static final Shader.TileMode toTileMode(final int n) {
        if (TileModeValues.matches(n, 0)) {
            return Shader.TileMode.CLAMP;
        }
        if (TileModeValues.matches(n, 1)) {
            return Shader.TileMode.REPEAT;
        }
        if (TileModeValues.matches(n, 2)) {
            return Shader.TileMode.MIRROR;
        }
        if (TileModeValues.matches(n, 3)) {
            if (Build.VERSION.SDK_INT >= 31) {
                return TileModeCompat.INSTANCE.api31Mode();
            }
            // Code 3 below SDK 31, and any code that matches none of 0 to 3, fall back to CLAMP.
            return Shader.TileMode.CLAMP;
        } else {
            return Shader.TileMode.CLAMP;
        }
    }
}
