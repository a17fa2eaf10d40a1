/*
 * Splits an H.264 ("video/avc") elementary stream into NAL units, collects SPS, PPS and SEI units,
 * writes the track format once, and reports sample boundaries, sync flags and times to a
 * TrackOutput. trackOutput must run first, since it creates the output and the SampleState. Each
 * consume call then scans its chunk for start codes, feeds the bytes between them to
 * parseNalUnits, and handles each unit boundary in order. SampleState keeps picture state across
 * calls: two FrameInfo slots that are swapped rather than reallocated, and the parameter sets,
 * keyed by id, that slice headers look up.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class SampleReader implements MediaSink {

    /**
     * When the unit that has just ended has this type, it always counts as the start of a new
     * picture.
     */
    private static final int NAL_UNIT_TYPE_AUD = 9;

    public final CaptionTrackHolder captionTrackHolder;
    public final boolean outputEnabled;
    public final boolean adjustDuration;

    /**
     * Start-code state that NalUnits.findNalUnit carries between chunks; it is cleared in
     * endTracks.
     */
    public final boolean[] seenFlags;
    /**
     * Each buffer is built with the H.264 NAL unit type it collects: 7 for SPS, 8 for PPS, 6 for
     * SEI.
     */
    public final NalBuffer spsBuffer;
    public final NalBuffer ppsBuffer;
    public final NalBuffer seiBuffer;

    public TrackOutput output;
    /**
     * Time set by seekTo and stamped on every NAL unit that starts after it. The value
     * -9223372036854775807 is a sentinel: a sample whose time holds it gets no metadata.
     */
    public long lastTimeUs;
    /**
     * Set by seekTo when bit 2 of its first argument is set, copied into state.randomAccessEnabled
     * for each new unit, and cleared once a sync sample is pending.
     */
    public boolean randomAccess;

    public final ParsableByteArray scratch;
    /**
     * Running count of bytes passed to consume since the last endTracks; it turns chunk offsets
     * into absolute stream positions.
     */
    public long totalBytes;
    public String trackId;
    public SampleState sampleState;
    public boolean formatWritten;

    public SampleReader(
            CaptionTrackHolder captionTrackHolder, boolean outputEnabled, boolean adjustDuration) {
        this.captionTrackHolder = captionTrackHolder;
        this.outputEnabled = outputEnabled;
        this.adjustDuration = adjustDuration;
        seenFlags = new boolean[3];
        spsBuffer = new NalBuffer(7);
        ppsBuffer = new NalBuffer(8);
        seiBuffer = new NalBuffer(6);
        lastTimeUs = -9223372036854775807L;
        scratch = new ParsableByteArray();
    }

    @Override
    public void seekTo(int partitionNumber, long position) {
        this.lastTimeUs = position;
        // The flag is sticky: a later call without bit 2 does not clear it; only a pending sync or
        // endTracks does.
        randomAccess |= (partitionNumber & 2) != 0;
    }

    // MediaSink

    @Override
    public void trackOutput(TrackFactory extractorOutput, TsPayloads.IdGenerator trackIdGenerator) {
        trackIdGenerator.generateNewId();
        trackIdGenerator.ensureInitialized();
        // formatId becomes the format's id, and trackId becomes the id of the created track.
        trackId = trackIdGenerator.formatId;

        trackIdGenerator.ensureInitialized();
        output = extractorOutput.createTrack(trackIdGenerator.trackId, 2);
        // outputEnabled becomes enableSliceDetect and adjustDuration becomes enableIdrDetect;
        // these choose how keyframes and picture boundaries are found.
        sampleState = new SampleState(output, outputEnabled, adjustDuration);
        // Captions parsed from SEI units go to the tracks that captionTrackHolder creates here.
        captionTrackHolder.createTracks(extractorOutput, trackIdGenerator);
    }

    @Override
    public void consume(ParsableByteArray data) {
        // consume needs trackOutput to have run first; otherwise this check fails before any state
        // is touched.
        Assertions.checkNotNull(output);

        int sdkInt = Util.SDK_INT;
        int offset = data.position;
        int limit = data.limit;
        byte[] dataArray = data.data;

        // Count the data and pass it on to the output.
        totalBytes += (long) data.bytesLeft();
        output.Z(data.bytesLeft(), data);

        // Scan the appended data, processing NAL units as they are encountered
        while (true) {
            // Returns limit when no start code remains; otherwise it returns the offset of a
            // three-byte start code whose next byte is the NAL header, whose low five bits give
            // the type.
            int nalUnitOffset = NalUnits.findNalUnit(dataArray, offset, limit, seenFlags);
            if (nalUnitOffset == limit) {
                // We've scanned to the end of the data without finding the start of another NAL unit.
                parseNalUnits(dataArray, offset, limit);
                return;
            }

            // We've seen the start of a NAL unit of the following type.
            int nalUnitType = dataArray[nalUnitOffset + 3] & 0x1F;

            // Number of bytes between the current offset and the start of the NAL unit.
            int lengthToNalUnit = nalUnitOffset - offset;
            // A negative length means the start code began in an earlier chunk, so some of its
            // bytes already went into the open buffers; discardLength trims them when the unit is
            // ended.
            if (lengthToNalUnit > 0) {
                // Pass the bytes before the NAL unit start to the buffers.
                parseNalUnits(dataArray, offset, nalUnitOffset);
            }
            // Absolute position of the NAL unit start in the stream.
            int bytesWrittenPastPosition = limit - nalUnitOffset;
            // Example: a 200-byte chunk brings totalBytes to 1000 and has a start code at offset
            // 50, so 150 bytes follow it and the unit starts at stream position 850.
            long absoluteNalUnitStartPosition = totalBytes - bytesWrittenPastPosition;
            // Bytes of the start code that were already passed to the buffers in an earlier call.
            int discardLength = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;

            // The time is captured before the state update, so the SEI parsed below and the unit
            // about to start both use the time in effect now.
            long frameTimeUs = lastTimeUs;
            NalBuffer spsData = spsBuffer;
            NalBuffer ppsData = ppsBuffer;
            // Parameter set buffers are fed only until the format is written, unless IDR detection
            // needs every later SPS and PPS for slice parsing; parseNalUnits uses the same
            // condition, so both sides agree on which buffers are open.
            if (!formatWritten || sampleState.enableIdrDetect) {
                spsData.endNalUnit(discardLength);
                ppsData.endNalUnit(discardLength);

                if (!formatWritten) {
                    // The format needs both sets; while only one is complete, neither buffer is
                    // reset here.
                    if (spsData.completed && ppsData.completed) {
                        ArrayList<byte[]> initData = new ArrayList<>();
                        initData.add(Arrays.copyOf(spsData.nalData, spsData.nalLength));
                        initData.add(Arrays.copyOf(ppsData.nalData, ppsData.nalLength));

                        // SPS parsing starts at offset 3 and PPS reading at offset 4. The PPS
                        // reader takes the PPS id and SPS id as unsigned Exp-Golomb values, skips
                        // one flag bit, and reads the bottom-field picture order flag.
                        NalUnits.SpsData spsInfo = NalUnits.parseSps(spsData.nalData, 3, spsData.nalLength);
                        NalBitReader ppsReader = new NalBitReader(ppsData.nalData, 4, ppsData.nalLength);
                        int ppsId = ppsReader.readUnsignedExpGolomb();
                        int spsId = ppsReader.readUnsignedExpGolomb();
                        ppsReader.skipBit();
                        boolean bottomFieldPicOrder = ppsReader.readBit();
                        NalUnits.PpsData ppsInfo = new NalUnits.PpsData(ppsId, spsId, bottomFieldPicOrder);
                        String codecs =
                                String.format("", spsInfo.profileIdc, spsInfo.constraintFlags, spsInfo.levelIdc);

                        TrackFormat.Builder formatBuilder = new TrackFormat.Builder();
                        formatBuilder.id = trackId;
                        formatBuilder.sampleMimeType = MimeTypeUtils.normalize("video/avc");
                        formatBuilder.codecs = codecs;
                        formatBuilder.width = spsInfo.width;
                        formatBuilder.height = spsInfo.height;
                        // The SPS stores bit depths minus 8, so a stored 0 becomes 8 bits.
                        formatBuilder.colorInfo =
                                new VideoColorInfo(spsInfo.colorSpace, spsInfo.colorRange, spsInfo.colorTransfer, spsInfo.bitDepthLumaMinus8 + 8, spsInfo.bitDepthChromaMinus8 + 8, null);
                        formatBuilder.pixelWidthHeightRatio = spsInfo.pixelAspectRatio;
                        formatBuilder.initializationData = initData;
                        output.format(new TrackFormat(formatBuilder));
                        formatWritten = true;

                        // The sets are also stored by id, so later slice headers can resolve their
                        // PPS and, through it, their SPS.
                        sampleState.spsArray.append(spsInfo.spsId, spsInfo);
                        sampleState.ppsArray.append(ppsId, ppsInfo);

                        spsData.reset();
                        ppsData.reset();
                    }
                } else {
                    // Only one set is handled per boundary, SPS first; a completed PPS is left
                    // unreset when the SPS is also complete.
                    if (spsData.completed) {
                        NalUnits.SpsData spsInfo = NalUnits.parseSps(spsData.nalData, 3, spsData.nalLength);
                        sampleState.spsArray.append(spsInfo.spsId, spsInfo);
                        spsData.reset();
                    } else if (ppsData.completed) {
                        NalBitReader ppsReader = new NalBitReader(ppsData.nalData, 4, ppsData.nalLength);
                        int ppsId = ppsReader.readUnsignedExpGolomb();
                        int spsId = ppsReader.readUnsignedExpGolomb();
                        ppsReader.skipBit();
                        boolean bottomFieldPicOrder = ppsReader.readBit();
                        NalUnits.PpsData ppsInfo = new NalUnits.PpsData(ppsId, spsId, bottomFieldPicOrder);
                        sampleState.ppsArray.append(ppsId, ppsInfo);
                        ppsData.reset();
                    }
                }
            }

            // Process SEI data for captions.
            NalBuffer seiData = seiBuffer;
            // True when a complete SEI unit is held. unescape removes emulation prevention bytes
            // in place and returns the shorter length; position 4 skips the three start-code bytes
            // and the header byte.
            if (seiData.endNalUnit(discardLength)) {
                int unescapedLength = NalUnits.unescape(seiData.nalData, seiData.nalLength);
                scratch.reset(seiData.nalData, unescapedLength);
                scratch.setPosition(4);
                SeiParser.consume(frameTimeUs, scratch, captionTrackHolder.outputTracks);
            }

            SampleState state = sampleState;
            boolean hasFormat = formatWritten;
            boolean sampleIsKeyframe = false;
            // An access unit delimiter, or a slice that differs from the previous one, starts a new picture.
            boolean startsNewPicture = true;
            // state.nalUnitType still holds the type of the unit that has just ended, because it
            // is only updated further down. So this block decides whether that unit opened a new
            // picture.
            if (state.nalUnitType != NAL_UNIT_TYPE_AUD) {
                startsNewPicture = false;
                SampleState.FrameInfo current = state.currentFrame;
                SampleState.FrameInfo previous = state.previousFrame;
                // Without IDR detection, only an access unit delimiter starts a picture. With it,
                // a complete slice header is compared with the previous one, and a previous header
                // that is not complete counts as a new picture.
                if (state.enableIdrDetect && current.complete) {
                    if (previous.complete) {
                        Assertions.checkNotNull(current.spsInfo);
                        Assertions.checkNotNull(previous.spsInfo);
                        // Two slices belong to the same picture only if all of these match: frame
                        // number, PPS id, field flags, the two-bit nalType values (equal, or both
                        // non-zero), IDR status and id, and the picture order fields used by each
                        // SPS's picture order count type.
                        startsNewPicture = !(current.frameNum == previous.frameNum
                                && current.ppsId == previous.ppsId
                                && current.fieldPicFlag == previous.fieldPicFlag
                                && (!current.hasFieldPic || !previous.hasFieldPic
                                || current.bottomField == previous.bottomField)
                                && (current.nalType == previous.nalType
                                || (current.nalType != 0 && previous.nalType != 0))
                                && (current.spsInfo.picOrderCountType != 0
                                || previous.spsInfo.picOrderCountType != 0
                                || (current.pocLsb == previous.pocLsb
                                && current.deltaPoc0 == previous.deltaPoc0))
                                && (current.spsInfo.picOrderCountType != 1
                                || previous.spsInfo.picOrderCountType != 1
                                || (current.deltaPoc1 == previous.deltaPoc1
                                && current.deltaPoc2 == previous.deltaPoc2))
                                && current.isIdr == previous.isIdr
                                && (!current.isIdr || current.idrPicId == previous.idrPicId));
                    } else {
                        startsNewPicture = true;
                    }
                }
            }
            if (startsNewPicture) {
                // Once a format exists and an earlier picture has started, the sample spanning
                // previousFramePosition to framePosition is written. offset2 counts the bytes
                // already passed on after that sample's end, which equals totalBytes minus
                // framePosition.
                if (hasFormat && state.frameStarted) {
                    long start = state.framePosition;
                    int offset2 = bytesWrittenPastPosition + (int) (absoluteNalUnitStartPosition - start);
                    long time = state.previousFrameTimeUs;
                    // A sample whose time was never set is skipped, but it still advances the
                    // positions below.
                    if (time != -9223372036854775807L) {
                        int flags = state.pendingSync ? 1 : 0;
                        // Example: previousFramePosition 100, framePosition 400, unit start 850
                        // and totalBytes 1000 give size 300 and offset 150 + 450 = 600. Flag value
                        // 1 is passed when pendingSync was raised for this sample.
                        int size = (int) (start - state.previousFramePosition);
                        state.output.sampleMetadata(time, flags, size, offset2, null);
                    }
                }
                // The just-ended picture's start becomes the start of the next sample, and
                // pendingSync restarts for that sample.
                state.previousFramePosition = state.framePosition;
                state.previousFrameTimeUs = state.frameTimeUs;
                state.pendingSync = false;
                state.frameStarted = true;
            }
            // With slice detection, a unit is a keyframe only when its parsed header has slice
            // type 2 or 7, the intra slice types. Without it, the random access flag copied when
            // that unit started decides.
            if (state.enableSliceDetect) {
                if (state.currentFrame.hasHeader && ((state.currentFrame.sliceType == 7) || (state.currentFrame.sliceType == 2))) {
                    sampleIsKeyframe = true;
                }
            } else {
                sampleIsKeyframe = state.randomAccessEnabled;
            }
            // An IDR unit (type 5) always makes the sample sync; a type 1 slice does so only when
            // it was judged a keyframe above. Because of the |=, a single such unit marks the
            // whole sample.
            state.pendingSync |= state.nalUnitType == 5 || (sampleIsKeyframe && state.nalUnitType == 1);

            if (state.pendingSync) {
                // A pending sync clears the reader's random access flag, so later units no longer
                // inherit it.
                randomAccess = false;
            }
            // Uses the same condition as above and in parseNalUnits, so these buffers are opened
            // only when they will later be ended and read.
            if (!formatWritten || sampleState.enableIdrDetect) {
                spsData.startNalUnit(nalUnitType);
                ppsData.startNalUnit(nalUnitType);
            }
            seiData.startNalUnit(nalUnitType);
            // From here on, the state describes the unit that starts at nalUnitOffset.
            state.nalUnitType = nalUnitType;
            state.frameTimeUs = frameTimeUs;
            state.framePosition = absoluteNalUnitStartPosition;
            state.randomAccessEnabled = randomAccess;

            // && binds tighter than ||, so this means slice detection with type 1, or IDR
            // detection with type 5, 1 or 2. The FrameInfo slots are swapped so the last header
            // becomes previous, and the reset slot collects the new header in parseNalUnits.
            if (state.enableSliceDetect && state.nalUnitType == 1
                    || state.enableIdrDetect
                    && (state.nalUnitType == 5 || state.nalUnitType == 1 || state.nalUnitType == 2)) {
                SampleState.FrameInfo frameInfo1 = state.previousFrame;
                SampleState.FrameInfo frameInfo = state.currentFrame;
                state.previousFrame = frameInfo;
                state.currentFrame = frameInfo1;
                state.currentFrame.hasHeader = false;
                state.currentFrame.complete = false;
                state.bufferLength = 0;
                state.pendingSlice = true;
            }

            // Skipping the three start-code bytes lets the next search find the following start
            // code; the header byte goes to the buffers with the rest of the unit.
            offset = nalUnitOffset + 3;
        }
    }

    @Override
    public void endTracks() {
        // Resets scan position, timing and open buffers for a new stream, but keeps formatWritten
        // and the stored parameter sets; the null check covers a call made before trackOutput.
        totalBytes = 0;
        randomAccess = false;
        lastTimeUs = -9223372036854775807L;
        NalUnits.clearPrefixFlags(seenFlags);
        spsBuffer.reset();
        ppsBuffer.reset();
        seiBuffer.reset();
        SampleState state = sampleState;
        if (state != null) {
            state.pendingSlice = false;
            state.frameStarted = false;
            state.currentFrame.hasHeader = false;
            state.currentFrame.complete = false;
        }
    }

    // Internal methods

    // Feeds the bytes to the parameter set buffers and parses a pending slice header.
    @RequiresNonNull("sampleReader")
    public void parseNalUnits(byte[] data, int offset, int limit) {
        // Uses the same condition as in consume, so parameter set bytes are collected only while
        // those buffers can be ended.
        if (!formatWritten || sampleState.enableIdrDetect) {
            spsBuffer.appendToNalUnit(data, offset, limit);
            ppsBuffer.appendToNalUnit(data, offset, limit);
        }
        seiBuffer.appendToNalUnit(data, offset, limit);
        SampleState state = sampleState;
        // pendingSlice is set when a slice unit starts; header bytes accumulate across calls until
        // enough have arrived to read the needed fields.
        if (state.pendingSlice) {
            int headerLength = limit - offset;
            // Growth doubles the needed size: with bufferLength 100 and 60 new bytes, the 128-byte
            // buffer becomes 320 bytes.
            if (state.frameBuffer.length < state.bufferLength + headerLength) {
                state.frameBuffer =
                        Arrays.copyOf(
                                state.frameBuffer, (state.bufferLength + headerLength) * 2);
            }
            System.arraycopy(data, offset, state.frameBuffer, state.bufferLength, headerLength);
            state.bufferLength += headerLength;

            // The reader points at the whole accumulated buffer, and parsing restarts from its
            // first byte on each call. Any early return below leaves pendingSlice set, so the next
            // call retries with more bytes.
            state.bitReader.data = state.frameBuffer;
            state.bitReader.byteOffset = 0;
            state.bitReader.byteLimit = state.bufferLength;
            state.bitReader.bitOffset = 0;
            state.bitReader.assertValidOffset();

            // The first byte is the NAL header: one skipped bit, two bits kept as nalType, and
            // five type bits.
            if (state.bitReader.canReadBits(8)) {
                state.bitReader.skipBit();
                int enhancementTypeIdc = state.bitReader.readBits(2);
                state.bitReader.skipBits(5); // nal_unit_type
                if (!state.bitReader.canReadExpGolombCodedNum()) {
                    return;
                }
                state.bitReader.readUnsignedExpGolomb(); // first_mb_in_slice
                if (!state.bitReader.canReadExpGolombCodedNum()) {
                    return;
                }
                int sliceType = state.bitReader.readUnsignedExpGolomb();
                // Without IDR detection only the slice type is needed, so the header is marked
                // done after two fields.
                if (!state.enableIdrDetect) {
                    state.pendingSlice = false;
                    state.currentFrame.sliceType = sliceType;
                    state.currentFrame.hasHeader = true;
                } else {
                    if (!state.bitReader.canReadExpGolombCodedNum()) {
                        return;
                    }
                    int ppsId = state.bitReader.readUnsignedExpGolomb();
                    // A slice whose PPS has not been stored cannot be read further; pendingSlice
                    // is dropped, so currentFrame stays incomplete.
                    if (state.ppsArray.indexOfKey(ppsId) < 0) {
                        state.pendingSlice = false;
                        return;
                    }
                    NalUnits.PpsData ppsInfo = state.ppsArray.get(ppsId);
                    NalUnits.SpsData spsInfo = state.spsArray.get(ppsInfo.spsId);
                    if (spsInfo.separateColorPlane) {
                        if (!state.bitReader.canReadBits(2)) {
                            return;
                        }
                        state.bitReader.skipBits(2);
                    }
                    // The width of frameNum comes from the SPS, so the slice can only be read once
                    // its SPS is stored.
                    if (!state.bitReader.canReadBits(spsInfo.frameNumBits)) {
                        return;
                    }
                    int frameNum = state.bitReader.readBits(spsInfo.frameNumBits);

                    // Derive field picture flag.
                    boolean fieldPicFlag = false;
                    boolean hasFieldPic = false;
                    boolean bottomField = false;
                    // The field flag exists only when the SPS allows field coding, and bottomField
                    // is read only for field pictures.
                    if (!spsInfo.frameMbsOnly) {
                        if (!state.bitReader.canReadBits(1)) {
                            return;
                        }
                        fieldPicFlag = state.bitReader.readBit();
                        if (fieldPicFlag) {
                            if (!state.bitReader.canReadBits(1)) {
                                return;
                            }
                            bottomField = state.bitReader.readBit();
                            hasFieldPic = true;
                        }
                    }
                    // Derive IdrPicFlag.
                    boolean isIdr = state.nalUnitType == 5;
                    int idrPicId = 0;
                    if (isIdr) {
                        if (!state.bitReader.canReadExpGolombCodedNum()) {
                            return;
                        }
                        idrPicId = state.bitReader.readUnsignedExpGolomb();
                    }

                    // Calculate POC values for ordering of picture output.
                    int pocLsb = 0;
                    int deltaPoc0 = 0;
                    int deltaPoc1 = 0;
                    int deltaPoc2 = 0; // default value
                    boolean bottomFieldPicOrder = ppsInfo.bottomFieldPicOrderPresent;
                    // Type 0 reads the picture order LSBs and, for a frame whose PPS has the flag
                    // set, a signed bottom delta. Type 1 reads up to two signed deltas unless the
                    // SPS says they are always zero. Other types read nothing here.
                    if (spsInfo.picOrderCountType == 0) {
                        if (!state.bitReader.canReadBits(spsInfo.picOrderCountLsbBits)) {
                            return;
                        }
                        pocLsb = state.bitReader.readBits(spsInfo.picOrderCountLsbBits);
                        if (bottomFieldPicOrder && !fieldPicFlag) {
                            if (!state.bitReader.canReadExpGolombCodedNum()) {
                                return;
                            }
                            deltaPoc0 = state.bitReader.readSignedExpGolomb();
                        }
                    } else if (spsInfo.picOrderCountType == 1 && !spsInfo.deltaPicOrderAlwaysZero) {
                        if (!state.bitReader.canReadExpGolombCodedNum()) {
                            return;
                        }
                        deltaPoc1 = state.bitReader.readSignedExpGolomb();
                        if (bottomFieldPicOrder && !fieldPicFlag) {
                            if (!state.bitReader.canReadExpGolombCodedNum()) {
                                return;
                            }
                            deltaPoc2 = state.bitReader.readSignedExpGolomb();
                        }
                    }

                    // All fields are written together only after every read has succeeded, so a
                    // partial header never leaves currentFrame half updated and marked complete.
                    state.currentFrame.spsInfo = spsInfo;
                    state.currentFrame.nalType = enhancementTypeIdc;
                    state.currentFrame.sliceType = sliceType;
                    state.currentFrame.frameNum = frameNum;
                    state.currentFrame.ppsId = ppsId;
                    state.currentFrame.fieldPicFlag = fieldPicFlag;
                    state.currentFrame.hasFieldPic = hasFieldPic;
                    state.currentFrame.bottomField = bottomField;
                    state.currentFrame.isIdr = isIdr;
                    state.currentFrame.idrPicId = idrPicId;
                    state.currentFrame.pocLsb = pocLsb;
                    state.currentFrame.deltaPoc0 = deltaPoc0;
                    state.currentFrame.deltaPoc1 = deltaPoc1;
                    state.currentFrame.deltaPoc2 = deltaPoc2;
                    state.currentFrame.complete = true;
                    state.currentFrame.hasHeader = true;
                    state.pendingSlice = false;
                }
            }
        }
    }

    @Override
    public void finishPacket() {}

    /**
     * Picture state shared by consume and parseNalUnits: timing and position of the open and
     * previous samples, the slice header being parsed, and the parameter sets by id.
     */
    public static final class SampleState {

        private static final int DEFAULT_BUFFER_SIZE = 128;

        public final TrackOutput output;
        public final boolean enableSliceDetect;
        public final boolean enableIdrDetect;
        public final SparseArray<NalUnits.SpsData> spsArray;
        public final SparseArray<NalUnits.PpsData> ppsArray;
        public final NalBitReader bitReader;

        /**
         * frameTimeUs and framePosition belong to the unit now open; previousFrameTimeUs and
         * previousFramePosition mark the start of the sample written at the next picture boundary.
         */
        public long frameTimeUs;
        public long framePosition;
        public boolean frameStarted;
        public boolean pendingSlice;
        public boolean pendingSync;
        public FrameInfo previousFrame;
        public FrameInfo currentFrame;
        public long previousFrameTimeUs;
        public long previousFramePosition;
        /**
         * Holds only the bytes of the current slice header collected so far, and grows in
         * parseNalUnits; bufferLength counts those bytes.
         */
        public byte[] frameBuffer;
        public int bufferLength;
        /**
         * Type of the unit now open; it starts at 0, which is neither a delimiter nor a slice type
         * checked here.
         */
        public int nalUnitType;
        public boolean randomAccessEnabled;

        public SampleState(TrackOutput output, boolean enableSliceDetect, boolean enableIdrDetect) {
            this.output = output;
            this.enableSliceDetect = enableSliceDetect;
            this.enableIdrDetect = enableIdrDetect;
            this.spsArray = new SparseArray<>();
            this.ppsArray = new SparseArray<>();
            this.previousFrame = new FrameInfo();
            this.currentFrame = new FrameInfo();
            this.frameBuffer = new byte[DEFAULT_BUFFER_SIZE];
            this.bitReader = new NalBitReader(frameBuffer, 0, 0);
            this.pendingSlice = false;
            this.frameStarted = false;
            this.currentFrame.hasHeader = false;
            this.currentFrame.complete = false;
        }

        /**
         * Slice header fields used to compare two slices. complete is set only when every
         * IDR-detection field was parsed; hasHeader is also set when only the slice type was read.
         */
        public static final class FrameInfo {

            public NalUnits.SpsData spsInfo;
            public int nalType;
            public int sliceType;
            public int frameNum;
            public int ppsId;
            public boolean fieldPicFlag;
            public boolean hasFieldPic;
            public boolean bottomField;
            public boolean isIdr;
            public int idrPicId;
            public int pocLsb;
            public int deltaPoc0;
            public int deltaPoc1;
            public int deltaPoc2;
            public boolean complete;
            public boolean hasHeader;

        }
    }
}
