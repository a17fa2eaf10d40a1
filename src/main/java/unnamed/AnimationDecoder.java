/*
 * Parses a versioned container into mesh sections: after a zero version byte and seven skipped
 * bytes, a tag selects either raw-deflate inflation into a fresh buffer or direct reading of the
 * input, then sized boxes are walked and only mesh boxes are decoded. Each mesh box holds a float
 * table, then bit-packed frames whose five columns are zigzag-delta indices into that table, then
 * submeshes whose vertices are zigzag-delta indices into the frames. The byte buffer and a
 * separate bit reader over the same array take turns, so the buffer is moved to each box end
 * afterwards. A failed range check on a count, size or index returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class AnimationDecoder {

    /**
     * Decodes a mesh box into its mesh sections.
     *
     * The layout is:
     *   - a version byte that must be 0, followed by 7 skipped bytes
     *   - an encoding tag: "dfl8" (raw-deflate compressed payload) or "raw " (uncompressed payload)
     *   - a sequence of sized boxes, of which only "mesh" boxes are decoded
     *
     * @param stream byte stream positioned at the start.
     * @return one Section per "mesh" box, or null if decoding fails.
     */
    public static ArrayList<MeshTransition.Section> decode(ParsableBytes stream) {
        ParsableBytes payload;
        // A non-zero version byte rejects the whole input before anything else is read.
        if (stream.readUnsignedByte() != 0) return null;
        stream.skipBytes(7);

        switch (stream.readInt()) {
            case 0x64666C38: // "dfl8"
                payload = new ParsableBytes();
                // Passing true selects nowrap mode, so the inflater expects bare deflate data with
                // no zlib header or checksum.
                Inflater inflater = new Inflater(true);
                try {
                    if (!InflateHelper.inflate(stream, payload, inflater)) return null;
                } finally {
                    // Runs even when inflation fails or throws, freeing the inflater's native
                    // memory on every path.
                    inflater.end();
                }
                break;
            case 0x72617720: // "raw "
                // The uncompressed case reuses the input buffer itself, so box parsing starts
                // right after the tag.
                payload = stream;
                break;
            default:
                return null;
        }

        ArrayList<MeshTransition.Section> sections = new ArrayList<>();
        // Box offsets are tracked separately because the bit reader below advances without moving
        // the buffer's own position.
        int cursor = payload.position;
        int limit = payload.limit;

        while (cursor < limit) {
            // The size counts from the box start, including the size field itself: a box at 100
            // with size 24 ends at 124.
            int sectionEnd = cursor + payload.readInt();
            // Rejects zero or negative sizes (including a sum that wrapped past the int range) and
            // boxes that overrun the payload.
            if (sectionEnd <= cursor || sectionEnd > limit) return null;

            // Any other box type is skipped whole by jumping to its end.
            if (payload.readInt() != 0x6D657368) { // "mesh"
                payload.setPosition(sectionEnd);
                cursor = sectionEnd;
                continue;
            }

            // --- Read base value table ---
            int baseVertexCount = payload.readInt();
            // Caps the table at 10000 entries before it is allocated.
            if (baseVertexCount < 0 || baseVertexCount > 10000) return null;

            float[] baseTable = new float[baseVertexCount];
            for (int i = 0; i < baseVertexCount; i++) {
                // Each table entry is stored as the raw IEEE-754 bit pattern of a float.
                baseTable[i] = Float.intBitsToFloat(payload.readInt());
            }

            int baseFrameCount = payload.readInt();
            if (baseFrameCount < 0 || baseFrameCount > 32000) return null;

            int bytesPerBaseFrame = 5; // 3 pos + 2 uv per vertex
            // Index width in bits is ceil(log2(2 * count)), which leaves room for the sign bit:
            // 100 entries give log2(200) ≈ 7.6, so 8 bits each.
            int maxBaseInt = (int) Math.ceil(Math.log(baseVertexCount * 2) / Math.log(2));
            BitReader reader = new BitReader(payload.data, payload.data.length);
            // The bit reader covers the whole backing array, so its start is the buffer's byte
            // position times eight.
            reader.setPosition(payload.position * 8);

            float[] baseFrames = new float[baseFrameCount * bytesPerBaseFrame];
            // Holds the last table index per column; every column starts from index 0, and each
            // frame's index is relative to the same column of the previous frame.
            int[] drift = new int[bytesPerBaseFrame];

            // Decode all base frames; each index is a zigzag-encoded delta to the previous one
            int write = 0;
            for (int i = 0; i < baseFrameCount; i++) {
                for (int j = 0; j < bytesPerBaseFrame; j++) {
                    int encoded = reader.readBits(maxBaseInt);
                    // Zigzag decoding: the low bit is the sign and ~magnitude equals -magnitude-1,
                    // so 4 decodes to +2 and 5 decodes to -3.
                    boolean negative = (encoded & 1) != 0;
                    int magnitude = encoded >> 1;
                    int delta = negative ? ~magnitude : magnitude;
                    int vertexIndex = drift[j] + delta;
                    // Rejects indices outside the table before they are used to read it.
                    if (vertexIndex >= baseVertexCount || vertexIndex < 0) {
                        return null;
                    }
                    // Frames are laid out flat, five floats per frame: three position values
                    // followed by two UV values.
                    baseFrames[write++] = baseTable[vertexIndex];
                    drift[j] = vertexIndex;
                }
            }

            // --- Decode per-submesh vertex buffers ---
            reader.setPosition((reader.getPosition() + 7) & ~7);
            // The preceding line rounds the bit position up to a byte boundary (bit 13 becomes
            // 16), so this count starts on a whole byte.
            int submeshCount = reader.readBits(32);
            // each submesh header takes at least 48 bits (entity, material, vertex count)
            if (submeshCount < 0 || submeshCount > (limit * 8L - reader.getPosition()) / 48) return null;
            MeshTransition.VertexBuffer[] submeshes = new MeshTransition.VertexBuffer[submeshCount];

            fail:
            for (int s = 0; s < submeshCount; s++) {
                int entityId = reader.readBits(8);
                int materialId = reader.readBits(8);
                int vertexCount = reader.readBits(32);
                // Caps the vertex count before the position and UV arrays are allocated.
                if (vertexCount < 0 || vertexCount > 128000) return null;

                // Width rule as for the table indices, but sized from the frame count; the cursor
                // restarts at frame 0 for each submesh.
                int quantizedMaxInt = (int) Math.ceil(Math.log(baseFrameCount * 2) / Math.log(2));
                int frameCursor = 0;
                float[] positions = new float[vertexCount * 3];
                float[] uvs = new float[vertexCount * 2];

                for (int v = 0; v < vertexCount; v++) {
                    int idx = reader.readBits(quantizedMaxInt);
                    boolean negIdx = (idx & 1) != 0;
                    int magIdx = idx >> 1;
                    int delta = negIdx ? ~magIdx : magIdx;
                    frameCursor += delta;

                    // An out-of-range frame clears both results and leaves the labelled loop; the
                    // null submesh array then makes the method return null.
                    if (frameCursor < 0 || frameCursor >= baseFrameCount) {
                        submeshes = null;
                        sections = null;
                        break fail;
                    }

                    int posBase = v * 3;
                    // Each vertex copies its frame's five floats: the first three into positions,
                    // the last two into UVs.
                    int basePos = frameCursor * bytesPerBaseFrame;
                    positions[posBase]     = baseFrames[basePos];
                    positions[posBase + 1] = baseFrames[basePos + 1];
                    positions[posBase + 2] = baseFrames[basePos + 2];

                    int uvBase = v * 2;
                    uvs[uvBase]     = baseFrames[basePos + 3];
                    uvs[uvBase + 1] = baseFrames[basePos + 4];
                }

                submeshes[s] = new MeshTransition.VertexBuffer(entityId, materialId, positions, uvs);
            }

            // The submesh array is null only after the out-of-range frame case above.
            MeshTransition.Section section = submeshes != null
                    ? new MeshTransition.Section(submeshes)
                    : null;

            if (section != null) {
                sections.add(section);
                // Moves the byte buffer to the box end, skipping bits the reader left unread,
                // since bit reads never advance it.
                payload.setPosition(sectionEnd);
                cursor = sectionEnd;
            } else {
                sections = null;
                break;
            }
        }
        // Input with no mesh boxes yields an empty list rather than null.
        return sections;
    }
}
