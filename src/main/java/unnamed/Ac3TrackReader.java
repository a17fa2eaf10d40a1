/*
 * Splits an AC-3 or E-AC-3 byte stream into frames and hands each frame, with its format and
 * timestamp, to a TrackOutput. consume runs a three-state machine kept in fields, so a frame may
 * arrive across any number of calls: state 0 looks for the sync bytes, state 1 collects a 128-byte
 * header and parses it, and state 2 copies the rest of the frame. trackOutput must be called
 * before consume, and seekTo must supply a start time before the first frame ends. A new format
 * goes out only when the channel count, sample rate or MIME type changes, and timestamps advance
 * by one frame duration per frame.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

public final class Ac3TrackReader
implements MediaSink {
    /**
     * Bytes of the current frame taken in so far. It counts the two sync bytes and the header as
     * well, and it carries over from state 1 into state 2.
     */
    public int bytesWritten;
    /**
     * Total frame length in bytes, taken from the last parsed header. State 2 copies bytes until
     * bytesWritten reaches it.
     */
    public int frameSize;
    /**
     * Microseconds added to timeUs after each frame, worked out from samples per frame and the
     * stored format's sample rate.
     */
    public long frameDurationUs;
    /**
     * Last format sent to trackOutput. It is compared with each new header so that setFormat is
     * called only when something changes.
     */
    public TrackFormat format;
    /**
     * True when the last byte read in state 0 was 0x0B. It survives between consume calls, so a
     * sync pair split across two input buffers is still found.
     */
    public boolean hasSyncWord;
    /**
     * Set in trackOutput from idGenerator.formatId and placed in the format builder's id.
     */
    public String language;
    /**
     * Wraps the same 128-byte array that bitReader reads, so header bytes copied in through this
     * buffer can be parsed at once with no copy.
     */
    public final ParsableByteArray sampleBuffer;
    public final String trackId;
    public final int trackType;
    /**
     * Holds the unset marker until seekTo gives a real time. The check in consume throws if a
     * frame ends while the marker is still here.
     */
    public long timeUs = -9223372036854775807L;
    /**
     * 0 means looking for sync, 1 means collecting the header, and 2 means copying the frame body.
     */
    public int state = 0;
    public final BitReader bitReader = new BitReader(new byte[128], 128);
    public TrackOutput trackOutput;

    /**
     * No track id and a track type of 0.
     */
    public Ac3TrackReader() {
        this(null, 0);
    }

    public Ac3TrackReader(String string, int n) {
        byte[] byArray = this.bitReader.data;
        this.sampleBuffer = new ParsableByteArray(byArray);
        this.trackId = string;
        this.trackType = n;
    }

    @Override
    public final void consume(ParsableByteArray cssReader) {
        // Needs trackOutput to have been called first.
        Assertions.checkStateNotNull(this.trackOutput);
        while (cssReader.bytesLeft() > 0) {
            int currentState = this.state;
            boolean timeSet = true;
            ParsableByteArray headerBuffer = this.sampleBuffer;
            if (currentState != 0) {
                if (currentState != 1) {
                    if (currentState != 2) {
                        continue;
                    }
                    // Copies only what is left of the frame, so bytes of the next frame stay in
                    // the input for state 0.
                    int bytesToRead = Math.min(cssReader.bytesLeft(), this.frameSize - this.bytesWritten);
                    this.trackOutput.writeDataAtOffset(bytesToRead, cssReader);
                    // When the frame is complete, its metadata is emitted with the current time.
                    // The time then moves forward by one frame, for example 32000 us for 1536
                    // samples at 48000 Hz, and the state returns to searching.
                    if ((this.bytesWritten += bytesToRead) == this.frameSize) {
                        if (this.timeUs == -9223372036854775807L) {
                            timeSet = false;
                        }
                        Assertions.checkState(timeSet);
                        this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                        this.timeUs += this.frameDurationUs;
                        this.state = 0;
                    }
                    continue;
                }
                byte[] headerData = headerBuffer.data;
                // bytesWritten starts at 2 here because state 0 already stored the sync bytes.
                // Reading stops at 128 bytes even if more input is present.
                int bytesToRead = Math.min(cssReader.bytesLeft(), 128 - this.bytesWritten);
                cssReader.readBytes(headerData, this.bytesWritten, bytesToRead);
                if ((this.bytesWritten += bytesToRead) == 128) {
                    BitReader bits = this.bitReader;
                    // Peek at the 5 bits after the first 40 to choose between the E-AC-3 and AC-3 header layouts.
                    bits.setPosition(0);
                    int startPosition = bits.getPosition();
                    bits.skipBits(40);
                    boolean isEac3 = bits.readBits(5) > 10;
                    bits.setPosition(startPosition);
                    int[] channelCounts = Ac3Tables.CHANNEL_COUNTS;
                    int[] sampleRates = Ac3Tables.SAMPLE_RATES;
                    int newFrameSize;
                    int sampleRate;
                    int samplesPerFrame;
                    int channelCount;
                    String mimeType;
                    int bitrate;
                    if (isEac3) {
                        // Skips the two sync bytes. The 2-bit field maps 0, 1 and 2 to themselves.
                        bits.skipBits(16);
                        int streamTypeBits = bits.readBits(2);
                        int streamType;
                        if (streamTypeBits != 0) {
                            if (streamTypeBits != 1) {
                                if (streamTypeBits != 2) {
                                    // A raw value of 3 maps to -1, so none of the
                                    // stream-type-specific branches below apply.
                                    streamType = -1;
                                } else {
                                    streamType = 2;
                                }
                            } else {
                                streamType = 1;
                            }
                        } else {
                            streamType = 0;
                        }
                        bits.skipBits(3);
                        // The 11-bit field holds the frame length in 2-byte words minus one. For
                        // example, 767 gives (767 + 1) * 2 = 1536 bytes.
                        newFrameSize = (bits.readBits(11) + 1) * 2;
                        int sampleRateCode = bits.readBits(2);
                        int blocksPerFrame;
                        int blocksCode;
                        // With sample rate code 3, the next two bits choose from the reduced rate
                        // table, and the block count is fixed at 6. blocksCode is then set to 3,
                        // which later branches test.
                        if (sampleRateCode == 3) {
                            sampleRate = Ac3Tables.REDUCED_SAMPLE_RATES[bits.readBits(2)];
                            blocksCode = 3;
                            blocksPerFrame = 6;
                        } else {
                            blocksCode = bits.readBits(2);
                            blocksPerFrame = Ac3Tables.BLOCKS_PER_FRAME[blocksCode];
                            sampleRate = sampleRates[sampleRateCode];
                        }
                        samplesPerFrame = blocksPerFrame * 256;
                        // For example, 1536 bytes at 48000 Hz with 6 blocks gives 1536 * 48000 /
                        // 192 = 384000.
                        bitrate = newFrameSize * sampleRate / (blocksPerFrame * 32);
                        int channelMode = bits.readBits(3);
                        int lfeOn = bits.readBit() ? 1 : 0;
                        channelCount = channelCounts[channelMode] + lfeOn;
                        // From here on, each readBit gates an optional field of fixed width that
                        // is skipped. One wrong skip would shift every later read, including the
                        // flags at the end that pick the MIME type.
                        bits.skipBits(10);
                        if (bits.readBit()) {
                            bits.skipBits(8);
                        }
                        if (channelMode == 0) {
                            bits.skipBits(5);
                            if (bits.readBit()) {
                                bits.skipBits(8);
                            }
                        }
                        if (streamType == 1 && bits.readBit()) {
                            bits.skipBits(16);
                        }
                        if (bits.readBit()) {
                            if (channelMode > 2) {
                                bits.skipBits(2);
                            }
                            if ((channelMode & 1) != 0 && channelMode > 2) {
                                bits.skipBits(6);
                            }
                            if ((channelMode & 4) != 0) {
                                bits.skipBits(6);
                            }
                            if (lfeOn != 0 && bits.readBit()) {
                                bits.skipBits(5);
                            }
                            if (streamType == 0) {
                                if (bits.readBit()) {
                                    bits.skipBits(6);
                                }
                                if (channelMode == 0 && bits.readBit()) {
                                    bits.skipBits(6);
                                }
                                if (bits.readBit()) {
                                    bits.skipBits(6);
                                }
                                int mixType = bits.readBits(2);
                                if (mixType == 1) {
                                    bits.skipBits(5);
                                } else if (mixType == 2) {
                                    bits.skipBits(12);
                                } else if (mixType == 3) {
                                    int mixDataSize = bits.readBits(5);
                                    if (bits.readBit()) {
                                        bits.skipBits(5);
                                        if (bits.readBit()) {
                                            bits.skipBits(4);
                                        }
                                        if (bits.readBit()) {
                                            bits.skipBits(4);
                                        }
                                        if (bits.readBit()) {
                                            bits.skipBits(4);
                                        }
                                        if (bits.readBit()) {
                                            bits.skipBits(4);
                                        }
                                        if (bits.readBit()) {
                                            bits.skipBits(4);
                                        }
                                        if (bits.readBit()) {
                                            bits.skipBits(4);
                                        }
                                        if (bits.readBit()) {
                                            bits.skipBits(4);
                                        }
                                        if (bits.readBit()) {
                                            if (bits.readBit()) {
                                                bits.skipBits(4);
                                            }
                                            if (bits.readBit()) {
                                                bits.skipBits(4);
                                            }
                                        }
                                    }
                                    if (bits.readBit()) {
                                        bits.skipBits(5);
                                        if (bits.readBit()) {
                                            bits.skipBits(7);
                                            if (bits.readBit()) {
                                                bits.skipBits(8);
                                            }
                                        }
                                    }
                                    // Mix type 3 carries a length-prefixed block. mixDataSize + 2
                                    // bytes are skipped, and the reader is then aligned to the
                                    // next byte.
                                    bits.skipBits((mixDataSize + 2) * 8);
                                    bits.byteAlign();
                                }
                                if (channelMode < 2) {
                                    if (bits.readBit()) {
                                        bits.skipBits(14);
                                    }
                                    if (channelMode == 0 && bits.readBit()) {
                                        bits.skipBits(14);
                                    }
                                }
                                if (bits.readBit()) {
                                    if (blocksCode == 0) {
                                        bits.skipBits(5);
                                    } else {
                                        for (int block = 0; block < blocksPerFrame; block++) {
                                            if (bits.readBit()) {
                                                bits.skipBits(5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (bits.readBit()) {
                            bits.skipBits(5);
                            if (channelMode == 2) {
                                bits.skipBits(4);
                            }
                            if (channelMode >= 6) {
                                bits.skipBits(2);
                            }
                            if (bits.readBit()) {
                                bits.skipBits(8);
                            }
                            if (channelMode == 0 && bits.readBit()) {
                                bits.skipBits(8);
                            }
                            if (sampleRateCode < 3) {
                                bits.skipBit();
                            }
                        }
                        if (streamType == 0 && blocksCode != 3) {
                            bits.skipBit();
                        }
                        if (streamType == 2 && (blocksCode == 3 || bits.readBit())) {
                            bits.skipBits(6);
                        }
                        // The reads short-circuit. The 6-bit and 8-bit fields are read only when
                        // the flag bit is set, and both must equal 1 to select the JOC MIME type.
                        if (bits.readBit() && bits.readBits(6) == 1 && bits.readBits(8) == 1) {
                            mimeType = "audio/eac3-joc";
                        } else {
                            mimeType = "audio/eac3";
                        }
                    } else {
                        // Skips the sync bytes and the 16 bits that follow them.
                        bits.skipBits(32);
                        int sampleRateCode = bits.readBits(2);
                        // Sample rate code 3 gives a null MIME type here and a sample rate of -1
                        // below.
                        mimeType = sampleRateCode == 3 ? null : "audio/ac3";
                        int frameSizeCode = bits.readBits(6);
                        // Pairs of frame size codes share one bitrate entry. For example, code 29
                        // reads index 14, and that entry is multiplied by 1000.
                        bitrate = Ac3Tables.BITRATES_KBPS[frameSizeCode / 2] * 1000;
                        newFrameSize = Ac3Tables.frameSize(sampleRateCode, frameSizeCode);
                        bits.skipBits(8);
                        int channelMode = bits.readBits(3);
                        // Optional 2-bit fields are present only for certain channel modes and
                        // must be skipped to reach the LFE bit.
                        if ((channelMode & 1) != 0 && channelMode != 1) {
                            bits.skipBits(2);
                        }
                        if ((channelMode & 4) != 0) {
                            bits.skipBits(2);
                        }
                        if (channelMode == 2) {
                            bits.skipBits(2);
                        }
                        sampleRate = sampleRateCode < 3 ? sampleRates[sampleRateCode] : -1;
                        int lfeOn = bits.readBit() ? 1 : 0;
                        channelCount = channelCounts[channelMode] + lfeOn;
                        // Every AC-3 frame in this reader has 1536 samples.
                        samplesPerFrame = 1536;
                    }
                    TrackFormat currentFormat = this.format;
                    // If none of these values changed, the stored format is kept and setFormat is
                    // not called again.
                    if (currentFormat == null || channelCount != currentFormat.channelCount || sampleRate != currentFormat.sampleRate || !Util.areEqual(mimeType, currentFormat.sampleMimeType)) {
                        TrackFormat.Builder builder = new TrackFormat.Builder();
                        builder.id = this.language;
                        builder.sampleMimeType = MimeTypeUtils.normalize(mimeType);
                        builder.channelCount = channelCount;
                        builder.sampleRate = sampleRate;
                        builder.language = this.trackId;
                        builder.roleFlags = this.trackType;
                        builder.peakBitrate = bitrate;
                        // Only plain AC-3 gets an average bitrate. E-AC-3 sets only the peak
                        // bitrate.
                        if ("audio/ac3".equals(mimeType)) {
                            builder.averageBitrate = bitrate;
                        }
                        TrackFormat newFormat = this.format = new TrackFormat(builder);
                        this.trackOutput.setFormat(newFormat);
                    }
                    this.frameSize = newFrameSize;
                    // Divides by the stored format's rate. For example, 1536 * 1000000 / 48000 =
                    // 32000 us.
                    this.frameDurationUs = samplesPerFrame * 1000000L / this.format.sampleRate;
                    // Rewinds and writes all 128 header bytes to the output. bytesWritten stays at
                    // 128, so state 2 counts only the rest of the frame.
                    headerBuffer.setPosition(0);
                    this.trackOutput.writeDataAtOffset(128, headerBuffer);
                    this.state = 2;
                }
                continue;
            }
            // Look for the two sync bytes 0x0B 0x77.
            while (cssReader.bytesLeft() > 0) {
                // Reads byte by byte until the pair 0x0B 0x77 is seen.
                if (!this.hasSyncWord) {
                    this.hasSyncWord = cssReader.readUnsignedByte() == 11;
                    continue;
                }
                int secondByte = cssReader.readUnsignedByte();
                if (secondByte == 119) {
                    this.hasSyncWord = false;
                    this.state = 1;
                    byte[] headerData = headerBuffer.data;
                    // Puts the sync bytes at the start of the header array so that the parsed
                    // header and the written sample begin at the frame start.
                    headerData[0] = 11;
                    headerData[1] = 119;
                    this.bytesWritten = 2;
                    break;
                }
                // A second 0x0B counts as a new first sync byte, so the sequence 0B 0B 77 still
                // matches.
                this.hasSyncWord = secondByte == 11;
            }
        }
    }

    @Override
    public final void endTracks() {
        this.state = 0;
        this.bytesWritten = 0;
        this.hasSyncWord = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void seekTo(int n, long l) {
        this.timeUs = l;
    }

    @Override
    public final void trackOutput(ExtractorOutput output, PayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.language = idGenerator.formatId;
        idGenerator.checkInitialized();
        this.trackOutput = output.track(idGenerator.trackId, 1);
    }
}
