/*
 * Immutable description of a transition between two frames of vertex buffers over a number of
 * steps. A Frame is an array of VertexBuffer. Each VertexBuffer checks on construction that its
 * position and texture-coordinate arrays describe the same number of vertices.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import org.jetbrains.annotations.NotNull;

public final class MeshTransition {
    public final Frame start;
    public final Frame end;
    public final int steps;
    public final boolean isIdentity;

    public MeshTransition(Frame start, Frame end, int steps) {
        this.start = start;
        this.end = end;
        this.steps = steps;
        // Identity is by reference: two distinct frames with equal contents do not count as
        // identity.
        this.isIdentity = start == end;
    }

    public static final class VertexBuffer {
        public final float[] positions;
        public final float[] textureCoords;
        public final int vertexCount;
        public final int indexCount;

        public VertexBuffer(int vertexCount, int indexCount, @NotNull float[] positions, @NotNull float[] textureCoords) {
            this.vertexCount = vertexCount;
            // Lengths are widened to long so the cross-multiplication cannot overflow; for
            // example, 12 positions and 8 coordinates pass because 24 equals 24.
            long positionCount = (long) positions.length;
            long coordCount = (long) textureCoords.length;
            // Three position values and two texture coordinates per vertex.
            boolean sizesMatch = positionCount * 2L == coordCount * 3L;

            // A mismatch throws IllegalArgumentException before the arrays are stored.
            Assertions.checkArgument(sizesMatch);
            this.positions = positions;
            this.textureCoords = textureCoords;
            this.indexCount = indexCount;
        }
    }

    public static final class Frame {
        public final VertexBuffer[] buffers;

        public Frame(@NotNull VertexBuffer... buffers) {
            this.buffers = buffers;
        }
    }
}
