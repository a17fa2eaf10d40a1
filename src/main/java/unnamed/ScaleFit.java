/*
 * Scales both axes by the smaller ratio, so the source fits inside the destination: 100x50 into
 * 200x200 gives min(2, 4) = 2.
 */
package unnamed;

import androidx.compose.ui.layout.ScaleFactorKt;

public final class ScaleFit implements ScaleMode {

    @Override
    public final long computeScale(long srcSize, long dstSize) {
        float scale = Math.min(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
        return ScaleFactorKt.ScaleFactor(scale, scale);
    }
}
