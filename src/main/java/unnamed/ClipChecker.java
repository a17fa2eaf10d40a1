/*
 * Each method passes its bounds, rectangle or path to Canvas.quickReject and returns the answer,
 * which is true when the area lies wholly outside the canvas clip. INSTANCE holds no state, so one
 * object can be shared.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards quick-reject checks to a canvas.
 */
public final class ClipChecker {
  /**
   * Shared instance.
   */
  @NotNull
  public static final ClipChecker INSTANCE = new ClipChecker();

  public final boolean isBoundsOutside(@NotNull Canvas canvas, float left, float top, float right, float bottom) {
    return canvas.quickReject(left, top, right, bottom);
  }

  public final boolean isRectOutside(@NotNull Canvas canvas, @NotNull RectF rect) {
    return canvas.quickReject(rect);
  }

  public final boolean isPathOutside(@NotNull Canvas canvas, @NotNull Path path) {
    return canvas.quickReject(path);
  }
}
