package unnamed;

import org.jetbrains.annotations.NotNull;

public final class RenderOptions {
    public final boolean enabled;
    public final boolean animated;
    public final boolean debug;
    public final int maxDepth;
    @NotNull
    public final PerformanceMode performanceMode;

    public RenderOptions() {
        this.enabled = true;
        this.animated = true;
        this.debug = true;
        this.maxDepth = 4;
        this.performanceMode = PerformanceMode.RESPECT_PERFORMANCE;
    }
}
