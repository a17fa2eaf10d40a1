package unnamed;
import androidx.media3.common.ParserException;

/**
 * Receives parsed media. read reports unparsable input by throwing ParserException.
 */
public interface MediaSink {
    void seekTo(int state, long position);

    void trackOutput(OutputProvider format, PayloadReader.IdGenerator output);

    void read(CssReader reader) throws ParserException;

    void endTracks();

    void flush();
}
