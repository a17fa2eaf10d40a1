/*
 * Static factory that null-checks its ColorMath argument and returns a new AppUtils.
 */
package unnamed;

public final class ServiceFactory3 implements TypedStateHolder {
    public static AppUtils create(ColorMath colorMath) {
        colorMath.getClass();
        return new AppUtils();
    }
}
