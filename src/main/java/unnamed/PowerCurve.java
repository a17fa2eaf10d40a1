/*
 * Color-space transfer function that raises its input to a fixed exponent.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class PowerCurve implements DoubleFunction {
    public final double exponent;

    @Override
    public final double invoke(double d) {
        double d2;
        // Negative inputs are clamped to 0 before pow, so with exponent 2.2 an input of -0.5 gives
        // 0; NaN is not negative and passes through unchanged.
        if (d < 0.0d) {
            d2 = 0.0d;
        } else {
            d2 = d;
        }
        return Math.pow(d2, this.exponent);
    }

    public PowerCurve(double d) {
        this.exponent = d;
    }
}
