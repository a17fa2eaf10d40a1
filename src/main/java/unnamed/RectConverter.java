/*
 * Converter lambda that takes a ColorValue, converts its packed value into
 * ColorSpaceDefaults.conversionSpace, and returns the components as a FloatSize4D. The components
 * are ordered alpha first, then red, green and blue.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RectConverter extends Lambda implements Function1 {
    public static final RectConverter INSTANCE = new RectConverter(1);

    public RectConverter(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long converted = ColorValue.convert(((ColorValue) obj).value, ColorSpaceDefaults.conversionSpace);
        float red = ColorValue.red(converted);
        float green = ColorValue.green(converted);
        float blue = ColorValue.blue(converted);
        float alpha = ColorValue.alpha(converted);
        return new FloatSize4D(alpha, red, green, blue);
    }
}
