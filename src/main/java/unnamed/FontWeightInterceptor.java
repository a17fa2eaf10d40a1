/*
 * Font interceptor that shifts every font weight by a fixed adjustment and keeps the result
 * between 1 and 1000. Equality and hashing depend on the adjustment alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class FontWeightInterceptor implements FontInterceptor {

    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int i) {
        this.fontWeightAdjustment = i;
    }

    @Override
    @NotNull
    public final FontWeight interceptFontWeight(@NotNull FontWeight fontWeight) {
        int i = this.fontWeightAdjustment;
        // An adjustment of 0 or Integer.MAX_VALUE returns the given weight object itself.
        if (i == 0 || i == Integer.MAX_VALUE) {
            return fontWeight;
        }
        // Weight 400 with adjustment 300 gives 700. Weight 900 with 300 gives 1200, which is
        // clamped to 1000. Weight 200 with -500 gives -300, which is clamped to 1.
        return new FontWeight(kotlin.ranges.RangesKt.coerceIn(fontWeight.weight + i, 1, 1000));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeightInterceptor)) {
            return false;
        }
        return this.fontWeightAdjustment == ((FontWeightInterceptor) obj).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    @NotNull
    public final String toString() {
        return AppInitializer3.appendIndexed(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
