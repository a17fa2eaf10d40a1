/*
 * Binary-search seeker for program streams. PackTimestampSeeker peeks at most 20000 bytes from the
 * input position, finds each pack start code, adjusts that pack's SCR and compares it with the
 * target. It then either returns a position, or walks past the pack's headers and packets and goes
 * on. readBigEndianInt reads the four-byte start codes, and the constructor passes its arguments
 * unchanged.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class PsExtractor extends BinarySearchSeeker {
    public static int readBigEndianInt(byte[] bArr, int i) {
        // Each byte is masked with 255 to drop sign extension, and the most significant byte comes
        // first. For example, 00 00 01 BA gives 442. Requires i + 3 to be within bArr.
        return (bArr[i + 3] & 255) | ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8);
    }

    public static final class PackTimestampSeeker implements BinarySearchSeeker.C {
        public final ParsableByteArray scratch;
        public final TimeAdjuster timestampAdjuster;

        public PackTimestampSeeker(TimeAdjuster timestampAdjuster) {
            this.timestampAdjuster = timestampAdjuster;
            this.scratch = new ParsableByteArray();
        }

        @Override
        public final void V() {
            // Resets the scratch reader onto Util.EMPTY_BYTE_ARRAY.
            byte[] bArr = Util.EMPTY_BYTE_ARRAY;
            ParsableByteArray ci = this.scratch;
            ci.reset(bArr, bArr.length);
        }

        @Override
        public final BinarySearchSeeker.B Code(SeekInput input, long targetTimestamp) throws EOFException, InterruptedIOException,
                LoadErrors.LoadFailure, ParserErrors.ParserFailure, TransferErrors.TransferFailure, MediaErrors.MediaFailure,
                CacheErrors.CacheFailure, ExtractorFailure {
            // Every position in a result is absolute: this window start plus an offset into
            // scratch.
            long inputPosition = input.position;
            // The window is the smaller of 20000 bytes and the remaining input, and the int cast
            // comes after min.
            int bytesToSearch = (int) Math.min(20000L, input.length - inputPosition);
            ParsableByteArray ci = this.scratch;
            ci.reset(bytesToSearch);
            input.peekFully(ci.data, 0, bytesToSearch, false);
            int lastPackEnd = -1;
            int lastScrPosition = -1;
            // -9223372036854775807L is the no-value sentinel that the returns below compare
            // against.
            long lastScr = -9223372036854775807L;
            // Four bytes are needed to test a start code; fewer ends the scan.
            while (ci.bytesLeft() >= 4) {
                // 442 = 0x000001BA, pack start code
                if (readBigEndianInt(ci.data, ci.position) != 442) {
                    // Slides one byte at a time until a pack start code lines up.
                    ci.skipBytes(1);
                    continue;
                }
                ci.skipBytes(4);
                long scr = TsTimestampReader.readPcrTimestamp(ci);
                // A pack whose SCR reads as the sentinel leaves lastScr unchanged.
                if (scr != -9223372036854775807L) {
                    long adjusted = this.timestampAdjuster.adjust(scr);
                    if (adjusted > targetTimestamp) {
                        // With no earlier SCR, the result has -1, the adjusted value and the
                        // window start. Otherwise it has 0, the sentinel and the offset recorded
                        // for the previous SCR.
                        return lastScr == -9223372036854775807L ? new BinarySearchSeeker.B(-1, adjusted, inputPosition)
                                : new BinarySearchSeeker.B(0, -9223372036854775807L, inputPosition + lastScrPosition);
                    }
                    // Close enough counts as a hit. For example, target 500000 and adjusted 450000
                    // fail the check above, but 550000 > 500000 returns the current position.
                    if (100000L + adjusted > targetTimestamp) {
                        long offset = inputPosition + ci.position;
                        return new BinarySearchSeeker.B(0, -9223372036854775807L, offset);
                    }
                    lastScrPosition = ci.position;
                    lastScr = adjusted;
                }
                // limit is the end of valid scratch data. Each truncated case jumps there, so the
                // outer loop then ends.
                int limit = ci.limit;
                // Skip the rest of the pack: header, optional system header and PES packets.
                skipPack: {
                    // Fewer than 10 bytes cannot hold the 9 skipped bytes plus the stuffing byte.
                    if (ci.bytesLeft() < 10) {
                        ci.setPosition(limit);
                    } else {
                        ci.skipBytes(9);
                        // The low three bits give a stuffing length from 0 to 7.
                        int stuffingLength = ci.readUnsignedByte() & 7;
                        if (ci.bytesLeft() < stuffingLength) {
                            ci.setPosition(limit);
                        } else {
                            ci.skipBytes(stuffingLength);
                            if (ci.bytesLeft() >= 4) {
                                // 443 = 0x000001BB, system header start code
                                if (readBigEndianInt(ci.data, ci.position) == 443) {
                                    ci.skipBytes(4);
                                    int headerLength = ci.readUnsignedShort();
                                    if (ci.bytesLeft() < headerLength) {
                                        ci.setPosition(limit);
                                        break skipPack;
                                    }
                                    ci.skipBytes(headerLength);
                                }
                                while (ci.bytesLeft() >= 4) {
                                    // startCode >>> 8 keeps the top three bytes. Anything other
                                    // than 1 there means there is no start-code prefix, and the
                                    // packet walk ends, as it also does at a new pack or at
                                    // program end.
                                    int startCode = readBigEndianInt(ci.data, ci.position);
                                    // 441 = 0x000001B9, program end code
                                    if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break;
                                    }
                                    ci.skipBytes(4);
                                    if (ci.bytesLeft() < 2) {
                                        ci.setPosition(limit);
                                        break;
                                    }
                                    int packetLength = ci.readUnsignedShort();
                                    // Clamped so an oversized length stops at limit. For example,
                                    // position 100, length 500 and limit 300 give 300.
                                    ci.setPosition(Math.min(ci.limit, ci.position + packetLength));
                                }
                            } else {
                                ci.setPosition(limit);
                            }
                        }
                    }
                }
                // Updated after every pack, including packs without a usable SCR.
                lastPackEnd = ci.position;
            }
            // Reached when no pack passed the target. If any SCR was seen, the result has -2, the
            // last SCR and the end of the last pack; otherwise it is B.Z.
            return lastScr != -9223372036854775807L ? new BinarySearchSeeker.B(-2, lastScr, inputPosition + lastPackEnd)
                    : BinarySearchSeeker.B.Z;
        }
    }

    public PsExtractor(BinarySearchSeeker.Z z, BinarySearchSeeker.C c, long j, long j2, long j3, long j4, long j5, int i) {
        super(z, c, j, j2, j3, j4, j5, i);
    }
}
