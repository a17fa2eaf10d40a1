/*
 * Shared easing curves kept in static constants for Compose animations; the class has no methods.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

import org.jetbrains.annotations.NotNull;

/**
 * The standard easing curves (fast-out-slow-in, linear-out-slow-in, fast-out-linear-in, linear),
 * built once when the class loads and never reassigned.
 */
public final class ThemeColors {
    @org.jetbrains.annotations.NotNull
    public static final CubicBezierEasing PRIMARY;
    @org.jetbrains.annotations.NotNull
    public static final CubicBezierEasing SECONDARY;
    @org.jetbrains.annotations.NotNull
    public static final Easing DEFAULT_HOLDER;
    
    static {
        // Control points are given as (x1, y1, x2, y2); both curves end at (0.2, 1) and differ
        // only in x1, which is 0.4 for one and 0 for the other.
        PRIMARY = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
        SECONDARY = new CubicBezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
        new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
        // The linear curve comes from EasingKt rather than from a new Bézier.
        DEFAULT_HOLDER = EasingKt.getLinearEasing();
    }
}
