/*
 * Like ScaleFit, but it never enlarges: a source that already fits on both axes keeps factor 1.
 */
package unnamed;

import androidx.compose.ui.layout.ScaleFactorKt;

public final class ScaleInside implements ScaleMode {

    @Override
    public final long computeScale(long srcSize, long dstSize) {
        // Only a source that is too big on some axis gets past this check; for example, 300x100
        // into 200x200 gives min(0.67, 2), about 0.67.
        if (SizeUtils.width(srcSize) <= SizeUtils.width(dstSize) && SizeUtils.height(srcSize) <= SizeUtils.height(dstSize)) {
            return ScaleFactorKt.ScaleFactor(1.0f, 1.0f);
        }
        float scale = Math.min(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
        return ScaleFactorKt.ScaleFactor(scale, scale);
    }
}
