/*
 * Writes timed samples of one track into a U32 output. V must be called first: it stores the
 * timestamp adjuster, creates the track output from the extractor output and publishes the initial
 * format built from the language. Code then takes a time from the adjuster and republishes the
 * format when the adjuster's offset changed. It then writes the data at that time.
 */
package unnamed;

public final class SampleWriter implements nH1 {

    public U32 output;
    public gs0 format;
    public T22 timestampAdjuster;

    public SampleWriter(String language) {
        gs0.Code formatBuilder = new gs0.Code();
        formatBuilder.b = z31.d(language);
        this.format = new gs0(formatBuilder);
    }

    @Override
    public final void Code(Ci1 data) {
        hE0.f(this.timestampAdjuster);

        int i = Aa2.Code_4;
        T22 timestampAdjuster = this.timestampAdjuster;
        long computeTimeUs;
        synchronized (timestampAdjuster) {
            long j2 = timestampAdjuster.I;
            computeTimeUs = (j2 != -9223372036854775807L) ? j2 + timestampAdjuster.V : timestampAdjuster.Z();
        }

        T22 timestampAdjuster2 = this.timestampAdjuster;
        long timestampOffsetUs;
        synchronized (timestampAdjuster2) {
            timestampOffsetUs = timestampAdjuster2.V;
        }

        // A sample is dropped when either the time or the offset is unset.
        if (computeTimeUs != -9223372036854775807L && timestampOffsetUs != -9223372036854775807L) {
            gs0 currentFormat = this.format;
            // The format is copied with the new offset and republished only when the offset
            // differs from g, so samples with an unchanged offset do not resend it.
            if (timestampOffsetUs != currentFormat.g) {
                gs0.Code codeCopyWithSubsampleOffsetUs = currentFormat.Code();
                codeCopyWithSubsampleOffsetUs.f = timestampOffsetUs;
                gs0 newCodeCopyWithSubsampleOffsetUs = new gs0(codeCopyWithSubsampleOffsetUs);
                this.format = newCodeCopyWithSubsampleOffsetUs;
                this.output.C(newCodeCopyWithSubsampleOffsetUs);
            }
            // The whole remaining data length is written, then recorded as one sample at the
            // computed time.
            int length = data.Code();
            this.output.Z(length, data);
            this.output.Code(computeTimeUs, 1, length, 0, null);
        }
    }

    @Override
    public final void V(T22 timestampAdjuster, lk0 extractorOutput, O52.Z id3TrackMetadata) {
        this.timestampAdjuster = timestampAdjuster;
        id3TrackMetadata.Code();
        id3TrackMetadata.V();
        U32 trackOutput = extractorOutput.c(id3TrackMetadata.Z, 5);
        this.output = trackOutput;
        trackOutput.C(this.format);
    }
}
