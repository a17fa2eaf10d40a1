/*
 * Singleton that locks a Surface and returns a hardware-accelerated Canvas for drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.Surface;

import org.jetbrains.annotations.NotNull;

public final class SurfaceCanvasHelper {
    @NotNull
    public static final SurfaceCanvasHelper INSTANCE = new SurfaceCanvasHelper();

    /**
     * Release the canvas with unlockCanvasAndPost before locking again.
     */
    @NotNull
    public final Canvas lockHardwareCanvas(@NotNull Surface surface) {
        return surface.lockHardwareCanvas();
    }
}
