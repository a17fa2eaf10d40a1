/*
 * Shared no-argument function objects, each returning a fixed fallback value picked by its style
 * code.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultValue extends Lambda implements Function0 {
    public final int style;
    public static final DefaultValue ZERO_FLOAT = new DefaultValue(0, 0);
    public static final DefaultValue MESSAGE_TEXT = new DefaultValue(0, 1);
    public static final DefaultValue NULL_VALUE = new DefaultValue(0, 2);
    public static final DefaultValue UNIT_VALUE = new DefaultValue(0, 3);

    /**
     * The arity goes to Lambda; all four shared instances pass 0, matching Function0.
     */
    public DefaultValue(int arity, int style) {
        super(arity);
        this.style = style;
    }

    @Override
    public final Object invoke() {
        // Style 0 yields a boxed 0f, 1 a fixed message string, 2 null, and any other code, such as
        // 3, FallbackValues.DEFAULT.
        switch (this.style) {
            case 0:
                return Float.valueOf(0.0f);
            case 1:
                return "Thread was unable to set its own interrupted state";
            case 2:
                return null;
            default:
                return FallbackValues.DEFAULT;
        }
    }
}
