/*
 * Stores a grid of byte cells addressed as (x, y) and prints it as text. The set method stores 0
 * or 1, while setRaw stores any byte value.
 */
package unnamed;

public final class ByteMatrix {
    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        // The outer array holds the rows, so y is indexed first: get(2, 1) reads bytes[1][2].
        // Coordinates outside the grid throw ArrayIndexOutOfBoundsException.
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return bytes[y][x];
    }

    public final void set(int x, int y, boolean value) {
        bytes[y][x] = (byte)(value ? 1 : 0);
    }

    public final void setRaw(int x, int y, int value) {
        bytes[y][x] = (byte)value;
    }

    @Override
    public final String toString() {
        // The capacity allows two characters per cell plus two more, but not one newline per row,
        // so the builder may still grow.
        StringBuilder stack = new StringBuilder(this.width * 2 * this.height + 2);
        for (int i = 0; i < this.height; ++i) {
            byte[] arrby = this.bytes[i];
            for (int j = 0; j < this.width; ++j) {
                byte c = arrby[j];
                // Each cell prints as two characters: ' 0', ' 1', or two spaces for any other
                // value. For example, a 2x1 matrix holding 1 and 5 prints ' 1  ' followed by a
                // newline.
                if (c != 0) {
                    if (c != 1) {
                        stack.append("  ");
                        continue;
                    }
                    stack.append(" 1");
                    continue;
                }
                stack.append(" 0");
            }
            stack.append('\n');
        }
        return stack.toString();
    }
}
