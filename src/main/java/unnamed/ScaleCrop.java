/*
 * Scales both axes by the larger destination-to-source ratio, so the source covers the
 * destination: 100x50 into 200x200 gives max(2, 4) = 4.
 */
package unnamed;

import androidx.compose.ui.layout.ScaleFactorKt;

public final class ScaleCrop implements ScaleMode {

    @Override
    public final long computeScale(long srcSize, long dstSize) {
        float scale = Math.max(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
        return ScaleFactorKt.ScaleFactor(scale, scale);
    }
}
