/*
 * Declares drawing and path operations that take a PaintWrapper or a color. The only implemented
 * pieces unpack an Anchors' left, top, right and bottom into the four-float calls, and give
 * drawPathWithMode a default mode of 1. Several calls carry positions and sizes as single long
 * values rather than separate coordinates.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DrawCommands {

  public static void drawPathWithDefaultMode(DrawCommands dv, PathWriter pi) {
        // Static helper, so callers without a chosen mode pass 1.
        dv.drawPathWithMode(pi, 1);
    }

  void drawArcSegment(float left, float top, float right, float bottom, float startAngle, float sweepAngle, @NotNull PaintWrapper paint);

  void drawArcWithOptions(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, @NotNull PaintWrapper paint);

  /**
   * The center is packed into one long, not passed as an x and y pair.
   */
  void drawCircle(float radius, long center, @NotNull PaintWrapper paint);

  void drawImageRect(@NotNull ImageSource image, long srcOffset, long srcSize, long dstOffset, long dstSize, @NotNull PaintWrapper paint);

  void drawLine(long lineStart, long lineEnd, @NotNull PaintWrapper paint);

  void drawPathWithMode(@NotNull PathWriter path, int flags);

  void drawPathWithPaint(@NotNull PathWriter path, @NotNull PaintWrapper paint);

  default void drawRectWithPaint(@NotNull Anchors r, @NotNull PaintWrapper paint) {
        drawRect(r.left, r.top, r.right, r.bottom, paint);
    }

  void drawRect(float left, float top, float right, float bottom, @NotNull PaintWrapper paint);

    default void drawRectWithColor(@NotNull Anchors r, int color) {
        drawRectColor(r.left, r.top, r.right, r.bottom, color);
    }

  void drawRectColor(float left, float top, float right, float bottom, int color);

  void drawTextRun(@NotNull ImageSource image, long position, @NotNull PaintWrapper paint);

  void moveTo(float x, float y);

  void lineTo(float x, float y);

  void clipRect(@NotNull Anchors clipBounds, @NotNull PaintWrapper paint);

  void transform(@NotNull float[] matrix);

  void save();

  void restore();

  void close();

  void reset();

  void rewind();
}
