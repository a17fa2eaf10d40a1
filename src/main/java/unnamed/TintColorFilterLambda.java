/*
 * Builds a draw block for a density scope from a brush sized by half the scope's pixel size and a
 * color filter that tints with the stored color. Each call creates a new brush and filter.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TintColorFilterLambda extends Lambda implements Function1 {
    public final long color;

    public TintColorFilterLambda(long j) {
        super(1);
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeDensity composeDensity = (ComposeDensity) obj;
        LocalDensity localDensity = composeDensity.localDensity;
        // Half the size in pixels, passed to both the brush and the draw block.
        float f = SizeUtils.toPixels(localDensity.getSize()) / 2.0f;
        Brush rememberBrush = BrushFactory.createBrush(composeDensity, f);
        int i = Build.VERSION.SDK_INT;
        long j = this.color;
        ColorFilter createColorFilter;
        // API 29 and above builds the filter from the blend mode. Older versions use a
        // PorterDuffColorFilter with the ARGB int and the mapped mode.
        if (i >= 29) {
            createColorFilter = BlendModeFactory.Companion.createColorFilter(j, 5);
        } else {
            ColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Coroutines.toArgb(j), PorterDuffModes.fromBlendMode(5));
            createColorFilter = porterDuffColorFilter;
        }
        BlendModeFilter blendModeFilter = new BlendModeFilter(j, 5, createColorFilter);
        return composeDensity.drawBlock(new DrawBlockLambda(f, rememberBrush, blendModeFilter));
    }
}
