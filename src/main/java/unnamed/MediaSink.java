package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * Receives parsed media. consume reports unparsable input by throwing ParserException.
 */
public interface MediaSink {
    void seekTo(int state, long position);

    void trackOutput(ExtractorOutput format, TsPayloadReader.TrackIdGenerator output);

    void consume(ParsableByteArray reader) throws ParserException;

    void endTracks();

    void flush();
}
