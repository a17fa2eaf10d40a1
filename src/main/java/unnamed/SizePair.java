/*
 * Mutable width/height pair filled along one axis at a time.
 */
package unnamed;

public final class SizePair {
    public int width;
    public int height;

    public final void set(int value, int orientation) {
        // Orientation 1 writes height; every other value, including 0, writes width.
        if (orientation == 1) {
            this.height = value;
        } else {
            this.width = value;
        }
    }
}
