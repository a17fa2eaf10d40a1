/*
 * Mutable float rectangle holding a position (x, y) and a size (width, height).
 */
package unnamed;

public final class FloatRect extends FloatRectBase implements Cloneable {
    public float width;
    public float height;
    public float x;

    public float y;
}
