/*
 * Immutable holder of shadow values: three long colors and an x and y offset. The constructor
 * takes the colors first and the offsets last, which is not the order the fields are declared in.
 */
package unnamed;

public final class TextShadow {
    public final float offsetX;
    public final float offsetY;

    public final long color;
    public final long ambientColor;
    public final long spotColor;

    public TextShadow(long j, long j2, long j3, float f, float f2) {
        this.color = j;
        this.ambientColor = j2;
        this.spotColor = j3;
        this.offsetX = f;
        this.offsetY = f2;
    }
}
