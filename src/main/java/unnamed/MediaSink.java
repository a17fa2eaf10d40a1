package unnamed;

/**
 * Receives parsed media. read reports unparsable input by throwing MediaParseException.
 */
public interface MediaSink {
    void seekTo(int state, long position);

    void trackOutput(OutputProvider format, PayloadReader.IdGenerator output);

    void read(CssReader reader) throws MediaParseException;

    void endTracks();

    void flush();
}
