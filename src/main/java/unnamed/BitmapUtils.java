package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import org.jetbrains.annotations.NotNull;

public final class BitmapUtils {
    /**
     * Returns the [ColorSpaceWrapper] of this [Bitmap].
     */
    @NotNull
    public static final ColorSpaceWrapper getColorSpaceWrapper(@NotNull Bitmap $this$getColorSpaceWrapper) {
        ColorSpace colorSpace = $this$getColorSpaceWrapper.getColorSpace();
        // A bitmap with no color space, or one the mapper cannot convert, falls back to
        // ColorSpaceDefaults.DEFAULT, so the result is never null.
        ColorSpaceWrapper fromAndroidColorSpace = colorSpace == null ? null : ColorSpaceMapper.fromAndroidColorSpace(colorSpace);
        return fromAndroidColorSpace == null ? ColorSpaceDefaults.DEFAULT : fromAndroidColorSpace;
    }

    /**
     * Creates a new [Bitmap] with the specified [width], [height], [config], [hasAlpha] and [colorSpace].
     */
    @NotNull
    public static final Bitmap createBitmap(int width, int height, int config, boolean hasAlpha, @NotNull ColorSpaceWrapper colorSpace) {
        // No display metrics are passed, so no display density is applied to the new bitmap.
        return Bitmap.createBitmap(/* display metrics */ (android.util.DisplayMetrics) null, width, height, BitmapConfigs.toConfig(config), hasAlpha, ColorSpaceMapper.toAndroidColorSpace(colorSpace));
    }
}
