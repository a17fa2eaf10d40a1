/*
 * Singleton that forwards each clip-out call directly to the matching android.graphics.Canvas
 * overload and returns the canvas's boolean result. The Canvas clip-out methods it calls exist
 * only from API level 26, so callers on older platforms must not reach it.
 */
package unnamed;

public final class CanvasClipper {
    @org.jetbrains.annotations.NotNull
    public static final CanvasClipper INSTANCE = new CanvasClipper();

    public final boolean clipOutRect(@org.jetbrains.annotations.NotNull android.graphics.Canvas s, @org.jetbrains.annotations.NotNull android.graphics.RectF rectF) {

        return s.clipOutRect(rectF);
    }

    public final boolean clipOutPath(@org.jetbrains.annotations.NotNull android.graphics.Canvas s, @org.jetbrains.annotations.NotNull android.graphics.Path path) {

        return s.clipOutPath(path);

    }

    /**
     * The four ints are passed unchanged as left, top, right and bottom.
     */
    public final boolean clipOutRect(@org.jetbrains.annotations.NotNull android.graphics.Canvas s, int i, int i2, int i3, int i4) {
        return s.clipOutRect(i, i2, i3, i4);

    }

    /**
     * Same as the int overload, but with float edges.
     */
    public final boolean clipOutRect(@org.jetbrains.annotations.NotNull android.graphics.Canvas s, float f, float f2, float f3, float f4) {
        return s.clipOutRect(f, f2, f3, f4);

    }

    public final boolean clipOutRect(@org.jetbrains.annotations.NotNull android.graphics.Canvas s, @org.jetbrains.annotations.NotNull android.graphics.Rect rect) {


        return s.clipOutRect(rect);

    }
}
