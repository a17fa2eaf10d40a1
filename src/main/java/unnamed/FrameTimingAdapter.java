/*
 * Serves two unrelated roles through one untyped target. As a double operator it treats target as
 * a TransferCurve and applies the inverse of a piecewise curve. As a display listener it treats
 * target as a FrameReleaseHelper and updates its vsync timing from the display's refresh rate.
 * Each method casts target, so using a method whose type target does not have throws
 * ClassCastException.
 */
package unnamed;

import android.view.Display;

public final class FrameTimingAdapter implements DoubleOperator, FrameReleaseHelper.DisplayHelper.Listener {
    public final Object target;

    public FrameTimingAdapter(final Object target) {
        this.target = target;
    }

    // Inverse of the piecewise transfer curve
    @Override
    public double applyAsDouble(final double n) {
        final TransferCurve curve = (TransferCurve) this.target;
        final double a = curve.a;
        final double d = curve.d;
        final double c = curve.c;
        // At or above d·c the power branch is used, otherwise the linear one. For example, with
        // gamma 2, a 1, b 0, c 0.5 and d 0.1, n 0.25 gives 0.5 and n 0.04 gives 0.08.
        return n >= d * c ? (Math.pow(n, 1.0 / curve.gamma) - curve.b) / a : n / c;
    }

    public void onDisplayChanged(final Display display) {
        final FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        helper.getClass();
        if (display != null) {
            // At 60 Hz the duration is 1e9/60, truncated to 16,666,666 ns.
            helper.vsyncDurationNs = (long) (1.0E9 / display.getRefreshRate());
            // Offset is 80% of the vsync period
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L;
            return;
        }

        LogHelper.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get the same fixed negative value instead of derived
        // timing.
        helper.vsyncDurationNs = -9223372036854775807L;
        helper.vsyncOffsetNs = -9223372036854775807L;
    }
}
