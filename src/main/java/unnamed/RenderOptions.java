/*
 * Fixed rendering settings: three true flags, a maximum depth of 4 and the Exif orientation policy
 * that respects performance. The only constructor sets these values and takes no arguments.
 */
package unnamed;

import coil.decode.ExifOrientationPolicy;
import org.jetbrains.annotations.NotNull;

public final class RenderOptions {
    public final boolean enabled;
    public final boolean animated;
    public final boolean debug;
    public final int maxDepth;
    @NotNull
    public final ExifOrientationPolicy performanceMode;

    public RenderOptions() {
        this.enabled = true;
        this.animated = true;
        this.debug = true;
        this.maxDepth = 4;
        this.performanceMode = ExifOrientationPolicy.RESPECT_PERFORMANCE;
    }
}
