/*
 * Holds a computed composition local whose value ScrollSpecSelector chooses, and a DEFAULT
 * ScrollSpec that animates with a 125 tween on a cubic easing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScrollSpecs {
    @NotNull
    public static final ComputedLocal FACTORY;
    @NotNull
    public static final ScrollSpec DEFAULT;

    static {
        FACTORY = new ComputedLocal<>(ScrollSpecSelector.INSTANCE);
        DEFAULT = new ScrollSpec() {
            @NotNull
            public final ChannelConfig spec = AnimationSpecs.tween(125, 0, new CubicEasing(0.25f, 0.1f, 0.25f), 2);

            @Override
            public final float calculateScrollDistance(float prevGlobalOffsetX, float dX, float maxWidth) {
                // prevGlobalOffsetX cancels out, so this is the absolute drag delta.
                float nextGlobalOffsetX = Math.abs(prevGlobalOffsetX + dX - prevGlobalOffsetX);
                float rubberBandOffsetX = maxWidth * 0.3f - 0f * nextGlobalOffsetX;
                // Inside the last 30% of maxWidth, the remaining distance is used; otherwise the
                // 30% offset is used. With prev 10 and maxWidth 100, dX 50 returns 10 - 30 = -20,
                // and dX 80 returns 10 - 20 = -10.
                return prevGlobalOffsetX - (nextGlobalOffsetX <= maxWidth && (maxWidth - rubberBandOffsetX < nextGlobalOffsetX) ?
                        (maxWidth - nextGlobalOffsetX) : rubberBandOffsetX);
            }

            @NotNull
            @Override
            public final FlowTransformer<Float> animationSpec() {
                return spec;
            }
        };
    }
}
