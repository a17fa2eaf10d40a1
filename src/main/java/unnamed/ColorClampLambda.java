/*
 * Clamps a four-component value into fixed ranges, builds a color in the default space from it,
 * and converts that color into the stored color space.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorClampLambda extends Lambda implements Function1 {
    public final ColorSpaceWrapper colorSpace;

    public ColorClampLambda(ColorSpaceWrapper colorSpaceWrapper) {
        super(1);
        this.colorSpace = colorSpaceWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        // The ranges are x and w to [0, 1] and y and z to [-0.5, 0.5], so (1.3, -0.7, 0.2, 2)
        // becomes (1, -0.5, 0.2, 1). NaN fails every comparison and stays NaN.
        FloatSize4D floatSize4D = (FloatSize4D) obj;
        float x = floatSize4D.x;
        float w = 0.0f;
        if (x < 0.0f) {
            x = 0.0f;
        }
        float maxW = 1.0f;
        if (x > 1.0f) {
            x = 1.0f;
        }
        float y = floatSize4D.y;
        float z = -0.5f;
        if (y < -0.5f) {
            y = -0.5f;
        }
        float clampedZ = 0.5f;
        if (y > 0.5f) {
            y = 0.5f;
        }
        float rawZ = floatSize4D.z;
        if (!(rawZ < -0.5f)) {
            z = rawZ;
        }
        if (!(z > 0.5f)) {
            clampedZ = z;
        }
        float rawW = floatSize4D.w;
        if (!(rawW < 0.0f)) {
            w = rawW;
        }
        // w is clamped inline here: any value above 1 becomes 1.
        long converted = ColorValue.convert(Coroutines.Color(x, y, clampedZ, !(w > 1.0f) ? w : maxW, ColorSpaceDefaults.DEFAULT), this.colorSpace);
        return new ColorValue(converted);
    }
}
