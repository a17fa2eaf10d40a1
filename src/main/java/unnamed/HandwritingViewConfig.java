/*
 * Stateless singleton that reads the handwriting gesture line margin and handwriting slop, both
 * scaled for the display, from the given ViewConfiguration and returns the int values widened to
 * float.
 */
package unnamed;

import android.view.ViewConfiguration;

import org.jetbrains.annotations.NotNull;

public final class HandwritingViewConfig {
    @NotNull
    public static final HandwritingViewConfig INSTANCE = new HandwritingViewConfig();

    public final float getHandwritingGestureLineMargin(@NotNull ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingGestureLineMargin();
    }

    public final float getHandwritingSlop(@NotNull ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingSlop();
    }
}
