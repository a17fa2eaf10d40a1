/*
 * Adapts an Extractor to the ChunkSource interface by acting as the extractor's ExtractorOutput.
 * It keeps one TrackAdapter per track id, and each adapter routes samples either to the
 * TrackOutput a ChunkCallback supplies for its track type or to a discarding output. seekTo drives
 * the lifecycle: the first call initializes the extractor with this adapter as its output, and
 * later calls seek and rebind every track. endTracks freezes the track set into trackFormats. The
 * nested Factory chooses the extractor type from the container MIME type.
 */
package unnamed;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

import android.util.SparseArray;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MediaExtractorAdapter implements ExtractorOutput, ChunkSource {
    /**
     * Shared factory with a DefaultDecoderFactory, and with allowFallback left at false.
     */
    public static final Factory FACTORY;
    /**
     * Shared across all instances; sniff only checks the read result, never the position written
     * into it.
     */
    public static final PositionHolder POSITION_HOLDER;
    public final Extractor extractor;
    public final TrackFormat primaryFormat;
    /**
     * Keyed by the extractor's track id, so a repeated track call with the same id returns the
     * same adapter.
     */
    public final SparseArray<TrackAdapter> tracks;
    /**
     * Only a track of this type receives primaryFormat as its manifest format.
     */
    public final int primaryTrackType;
    /**
     * A null value means every track writes to its discarding output.
     */
    public ChunkCallback callback;
    /**
     * Stays null until endTracks runs; once set, track() refuses to create new tracks.
     */
    public TrackFormat[] trackFormats;
    public SeekMap output;
    /**
     * Copied into each new or rebound adapter; samples timed at or after it are dropped.
     */
    public long endPositionUs;
    public boolean initialized;

    static {
        Factory factory = new Factory();
        factory.decoderFactory = new DefaultDecoderFactory();
        FACTORY = factory;
        POSITION_HOLDER = new PositionHolder();
    }

    public MediaExtractorAdapter(Extractor extractor, int i, TrackFormat format) {
        this.extractor = extractor;
        this.primaryTrackType = i;
        this.primaryFormat = format;
        this.tracks = new SparseArray<>();
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        PositionHolder positionHolder = POSITION_HOLDER;
        int read = this.extractor.read(input, positionHolder);
        Assertions.checkState(read != 1);
        return read == 0;
    }

    @Override
    public final TrackFormat[] getTracks() {
        // Returns null until endTracks has run.
        return this.trackFormats;
    }

    @Override
    public final void endTracks() {
        SparseArray sparseArray = this.tracks;
        TrackFormat[] formats = new TrackFormat[sparseArray.size()];
        for (int i = 0; i < sparseArray.size(); i++) {
            TrackFormat format = ((TrackAdapter) sparseArray.valueAt(i)).outputFormat;
            Assertions.checkNotNull(format);
            formats[i] = format;
        }
        this.trackFormats = formats;
    }

    @Override
    public final void seekTo(ChunkCallback chunkCallback, long j, long j2) {
        this.callback = chunkCallback;
        this.endPositionUs = j2;
        if (this.initialized) {
            this.extractor.seek(0L, j == -9223372036854775807L ? 0L : j);
            for (int i = 0; i < this.tracks.size(); i++) {
                TrackAdapter trackAdapter = (TrackAdapter) this.tracks.valueAt(i);
                // With no callback, the track's samples go to its discarding output, and endUs
                // keeps its previous value.
                if (chunkCallback == null) {
                    trackAdapter.delegate = trackAdapter.sampleQueue;
                } else {
                    trackAdapter.endUs = j2;
                    // The callback must be a TrackOutputMap, or this cast throws.
                    TrackOutput output = ((TrackOutputMap) chunkCallback).getOutput(trackAdapter.trackType);
                    trackAdapter.delegate = output;
                    TrackFormat format = trackAdapter.outputFormat;
                    // Gives the new output any format the track already has, so the output has it
                    // before the next samples arrive.
                    if (format != null) {
                        output.setFormat(format);
                    }
                }
            }
            return;
        }
        // Hands this adapter to the extractor as its output before any seek.
        this.extractor.init(this);
        if (j != -9223372036854775807L) {
            this.extractor.seek(0L, j);
        }
        this.initialized = true;
    }

    @Override
    public final ChunkIndex getCurrentSegment() {
        // Returns null both before a seek map arrives and when the seek map is not a ChunkIndex.
        SeekMap seekMap = this.output;
        return seekMap instanceof ChunkIndex ? (ChunkIndex) seekMap : null;
    }

    @Override
    public final TrackOutput track(int i, int i2) {
        TrackAdapter trackAdapter = (TrackAdapter) this.tracks.get(i);
        if (trackAdapter == null) {
            // New tracks may appear only before endTracks has frozen the list.
            Assertions.checkState(this.trackFormats == null);
            TrackFormat format = i2 == this.primaryTrackType ? this.primaryFormat : null;
            trackAdapter = new TrackAdapter(i, i2, format);
            ChunkCallback chunkCallback = this.callback;
            long j = this.endPositionUs;
            if (chunkCallback == null) {
                // Same binding rule as in seekTo: with no callback, samples go to the discarding
                // output; otherwise they go to the callback's output for this track type.
                trackAdapter.delegate = trackAdapter.sampleQueue;
            } else {
                trackAdapter.endUs = j;
                TrackOutput output = ((TrackOutputMap) chunkCallback).getOutput(trackAdapter.trackType);
                trackAdapter.delegate = output;
                TrackFormat outputFormat = trackAdapter.outputFormat;
                if (outputFormat != null) {
                    output.setFormat(outputFormat);
                }
            }
            this.tracks.put(i, trackAdapter);
        }
        return trackAdapter;
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        this.output = seekMap;
    }

    @Override
    public final void release() {
        this.extractor.release();
    }

    public static final class Factory implements ChunkSource.Factory {
        public boolean allowFallback;
        public Decoder.Factory decoderFactory;

        /**
         * Returns null only when the MIME type is unsupported and fallback is off. Otherwise the
         * choice runs in this order: a PacketQueue for an unsupported type, MatroskaExtractor for
         * a WebM or Matroska prefix, DelegatingExtractor for JPEG, PngExtractor for PNG, and
         * FragmentedExtractor for anything else, including a null type.
         */
        @Override
        public final MediaExtractorAdapter createExtractor(int i, TrackFormat format, boolean z, ArrayList arrayList, TrackOutput output) {
            String str = format.containerMimeType;
            Extractor extractor;

            if (MimeTypes.isExtractorUnsupported(str)) {
                if (!this.allowFallback) {
                    return null;
                }
                extractor = new PacketQueue(this.decoderFactory.createDecoder(format), format);
            } else if (str == null || !(str.startsWith("video/webm") || str.startsWith("audio/webm") || str.startsWith("application/webm") || str.startsWith("video/x-matroska") || str.startsWith("audio/x-matroska") || str.startsWith("application/x-matroska"))) {
                if (Objects.equals(str, "image/jpeg")) {
                    extractor = new DelegatingExtractor(1);
                } else if (Objects.equals(str, "image/png")) {
                    extractor = new PngExtractor();
                } else {
                    // Example: a "video/mp4" type with z true and fallback off gives flags 4 | 32
                    // = 36.
                    int flags = z ? 4 : 0;
                    if (!this.allowFallback) {
                        flags |= 32;
                    }
                    extractor = new FragmentedExtractor(this.decoderFactory, flags, arrayList, output);
                }
            } else {
                // The mode argument is 1 when fallback is allowed and 3 when it is not.
                extractor = new MatroskaExtractor(this.allowFallback ? 1 : 3, this.decoderFactory);
            }

            // With fallback on and a supported type, JPEG and PNG extractors are wrapped in an
            // ExtractorWrapper that uses the decoder factory; fragmented and Matroska extractors
            // are left unwrapped.
            if (this.allowFallback && !MimeTypes.isExtractorUnsupported(str)) {
                if (!(extractor.unwrap() instanceof FragmentedExtractor) && !(extractor.unwrap() instanceof MatroskaExtractor)) {
                    extractor = new ExtractorWrapper(extractor, this.decoderFactory);
                }
            }

            return new MediaExtractorAdapter(extractor, i, format);
        }
    }

    public static final class TrackAdapter implements TrackOutput {
        /**
         * The manifest format, which is null for tracks other than the primary type.
         */
        public final TrackFormat inputFormat;
        /**
         * Fallback destination that discards samples; it is used when there is no callback or once
         * a sample passes endUs.
         */
        public final DiscardingOutput sampleQueue;
        public final int trackType;
        public long endUs;
        /**
         * Current destination, set by track() when the adapter is created and replaced by seekTo
         * and sampleMetadata.
         */
        public TrackOutput delegate;
        /**
         * Holds the last merged format so that a later rebinding can give it to the new delegate.
         */
        public TrackFormat outputFormat;

        public TrackAdapter(int i, int i2, TrackFormat format) {
            this.trackType = i2;
            this.inputFormat = format;
            this.sampleQueue = new DiscardingOutput();
        }

        @Override
        public final void setFormat(TrackFormat format) {
            TrackFormat mergedFormat;
            TrackFormat manifestFormat = this.inputFormat;
            if (manifestFormat != null) {
                if (format == manifestFormat) {
                    mergedFormat = format;
                } else {
                    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
                    String str = manifestFormat.label;
                    if (str == null) {
                        str = format.label;
                    }
                    List list = manifestFormat.labels;
                    if (list.isEmpty()) {
                        list = format.labels;
                    }
                    // The manifest language wins only for text and audio tracks (types 3 and 1),
                    // and only when it is non-null.
                    String str2 = (trackType == 3 || trackType == 1) && (str2 = manifestFormat.language) != null ? str2 : format.language;
                    int i = format.averageBitrate;
                    if (i == -1) {
                        i = manifestFormat.averageBitrate;
                    }
                    int i2 = format.peakBitrate;
                    if (i2 == -1) {
                        i2 = manifestFormat.peakBitrate;
                    }
                    String str3 = format.codecs;
                    // Keeps only the manifest codecs whose track type matches this track, and
                    // drops the result unless it holds exactly one codec. For example,
                    // "avc1.64001F,mp4a.40.2" on a video track gives "avc1.64001F"; two video
                    // codecs give null.
                    if (str3 == null) {
                        String[] splitCodecs = Util.splitCodecs(manifestFormat.codecs);
                        if (splitCodecs.length != 0) {
                            StringBuilder sb = new StringBuilder();

                            for (String codec : splitCodecs) {
                                if (trackType == MimeTypes.getTrackType(MimeTypes.getMediaMimeType(codec))) {
                                    if (sb.length() > 0) {
                                        sb.append(",");
                                    }

                                    sb.append(codec);
                                }
                            }

                            str3 = sb.length() > 0 ? sb.toString() : null;
                        } else {
                            str3 = null;
                        }

                        if (Util.splitCodecs(str3).length != 1) {
                            str3 = null;
                        }
                    }

                    TrackMetadata metadata = manifestFormat.metadata;
                    TrackMetadata ownMetadata = format.metadata;
                    if (ownMetadata != null) {
                        // When both formats carry metadata, the sample's metadata is merged with
                        // the manifest's.
                        metadata = ownMetadata.merge(metadata);
                    }

                    float f = format.frameRate;
                    // Only video tracks (type 2) fall back to the manifest frame rate.
                    if (f == -1.0F && trackType == 2) {
                        f = manifestFormat.frameRate;
                    }

                    int selectionFlags = format.selectionFlags | manifestFormat.selectionFlags;
                    int roleFlags = format.roleFlags | manifestFormat.roleFlags;
                    ArrayList arrayList = new ArrayList();
                    String str4 = null;
                    DrmData drmInitData = manifestFormat.drmData;
                    // Manifest DRM entries that carry data go first, and the manifest scheme type
                    // takes priority.
                    if (drmInitData != null) {

                        for (DrmData.SchemeData schemeData : drmInitData.schemeDatas) {
                            if (schemeData.data != null) {
                                arrayList.add(schemeData);
                            }
                        }

                        str4 = drmInitData.schemeType;
                    }

                    DrmData drmInitData2 = format.drmData;
                    if (drmInitData2 != null) {
                        if (str4 == null) {
                            str4 = drmInitData2.schemeType;
                        }

                        // The size is captured before sample entries are added, so sample entries
                        // are checked for duplicate uuids only against manifest entries.
                        int size = arrayList.size();

                        for (DrmData.SchemeData schemeData : drmInitData2.schemeDatas) {
                            if (schemeData.data != null) {
                                int i11 = 0;

                                while (true) {
                                    if (i11 < size) {
                                        if (((DrmData.SchemeData) arrayList.get(i11)).uuid.equals(schemeData.uuid)) {
                                            break;
                                        }

                                        ++i11;
                                        continue;
                                    }

                                    arrayList.add(schemeData);
                                    break;
                                }
                            }
                        }
                    }

                    // DRM data is dropped entirely when no entry carries data.
                    DrmData drmInitData3 = arrayList.isEmpty() ? null : new DrmData(str4, arrayList);
                    TrackFormat.Builder builder = format.buildUpon();
                    builder.id = manifestFormat.id;
                    builder.label = str;
                    builder.labels = ResultSource.copyOf(list);
                    builder.language = str2;
                    builder.selectionFlags = selectionFlags;
                    builder.roleFlags = roleFlags;
                    builder.averageBitrate = i;
                    builder.peakBitrate = i2;
                    builder.codecs = str3;
                    builder.metadata = metadata;
                    builder.drmData = drmInitData3;
                    builder.frameRate = f;
                    builder.tileCountHorizontal = manifestFormat.tileCountHorizontal;
                    builder.tileCountVertical = manifestFormat.tileCountVertical;
                    mergedFormat = new TrackFormat(builder);
                }
            } else {
                mergedFormat = format;
            }

            this.outputFormat = mergedFormat;
            TrackOutput output = this.delegate;
            int level = Util.SDK_INT;
            output.setFormat(mergedFormat);
        }

        @Override
        public final void sampleMetadata(long j, int i, int i2, int i3, CryptoData cryptoData) {
            // Example: with endUs at 5000000, a sample at 5000000 switches this track to the
            // discarding output, and it stays there until the next rebinding.
            long j2 = this.endUs;
            if (j2 != -9223372036854775807L && j >= j2) {
                this.delegate = this.sampleQueue;
            }

            TrackOutput output = this.delegate;
            int level = Util.SDK_INT;
            output.sampleMetadata(j, i, i2, i3, cryptoData);
        }

        @Override
        public final int readData(DataReader reader, int i, boolean z) throws EOFException, InterruptedIOException, HttpSource.SourceException, RawResourceSource.SourceException, UdpSource.SourceException, FileSource.SourceException, AssetSource.SourceException, ContentSourceException {
            TrackOutput output = this.delegate;
            int level = Util.SDK_INT;
            return output.readWithDefaults(reader, i, z);
        }

        @Override
        public final void writeData(ParsableBytes data, int i, int i2) {
            TrackOutput output = this.delegate;
            int level = Util.SDK_INT;
            output.writeDataAtOffset(i, data);
        }
    }
}
