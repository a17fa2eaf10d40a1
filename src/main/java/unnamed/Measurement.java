/*
 * Declares alignment as a function of min and max values and a layout direction that returns a
 * packed long, plus int variants with and without direction. Defaults holds the standard
 * BiasAlignment constants. Biases run from -1 at the start or top, through 0 at the center, to 1
 * at the end or bottom. In the two-argument form the horizontal bias comes first and the vertical
 * bias second.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.LayoutDirection;

public interface Measurement {
    long align(long min, long max, @NotNull LayoutDirection layoutDirection);

    int NONE = 0;

    /**
     * IntPairMeasure works on one axis without layout direction, while IntMeasure also receives
     * the direction.
     */
    interface IntPairMeasure { int align(int min, int max); }
    interface IntMeasure { int align(int min, int max, @NotNull LayoutDirection layoutDirection); }
    public static final class Defaults {
        @NotNull
        public static final BiasAlignment topStart;
        @NotNull
        public static final BiasAlignment topCenter;
        @NotNull
        public static final BiasAlignment topEnd;
        @NotNull
        public static final BiasAlignment centerStart;
        @NotNull
        public static final BiasAlignment center;
        @NotNull
        public static final BiasAlignment centerEnd;
        @NotNull
        public static final BiasAlignment bottomStart;
        @NotNull
        public static final BiasAlignment bottomCenter;
        @NotNull
        public static final BiasAlignment bottomEnd;
        @NotNull
        public static final BiasAlignment.Vertical topVertical;
        @NotNull
        public static final BiasAlignment.Vertical centerVertical;
        @NotNull
        public static final BiasAlignment.Vertical bottomVertical;
        @NotNull
        public static final BiasAlignment.Horizontal startHorizontal;
        @NotNull
        public static final BiasAlignment.Horizontal centerHorizontal;
        @NotNull
        public static final BiasAlignment.Horizontal endHorizontal;

        static {
            // Each constant is built once when Defaults is initialized and then shared by every
            // caller.
            topStart = new  BiasAlignment(-1.0F, -1.0F);
            topCenter = new  BiasAlignment(0.0F, -1.0F);
            topEnd = new  BiasAlignment(1.0F, -1.0F);
            centerStart = new  BiasAlignment(-1.0F, 0.0F);
            center = new  BiasAlignment(0.0F, 0.0F);
            centerEnd = new  BiasAlignment(1.0F, 0.0F);
            bottomStart = new  BiasAlignment(-1.0F, 1.0F);
            bottomCenter = new  BiasAlignment(0.0F, 1.0F);
            bottomEnd = new  BiasAlignment(1.0F, 1.0F);
            // The one-axis constants reuse the same -1, 0 and 1 biases as the matching rows and
            // columns of the two-axis constants above.
            topVertical = new  BiasAlignment.Vertical(-1.0F);
            centerVertical = new  BiasAlignment.Vertical(0.0F);
            bottomVertical = new  BiasAlignment.Vertical(1.0F);
            startHorizontal = new  BiasAlignment.Horizontal(-1.0F);
            centerHorizontal = new  BiasAlignment.Horizontal(0.0F);
            endHorizontal = new  BiasAlignment.Horizontal(1.0F);
        }
    }
}
