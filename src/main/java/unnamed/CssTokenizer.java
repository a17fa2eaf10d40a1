package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import java.util.regex.Pattern;

/**
 * A helper class that allows WebVTT CSS text to be tokenized.
 */
public final class CssTokenizer {

    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern LENGTH_PATTERN =
            Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ParsableByteArray reader;
    public final StringBuilder builder;

    public CssTokenizer() {
        this.reader = new ParsableByteArray();
        this.builder = new StringBuilder();
    }

    /**
     * Example: for the bytes "  color:red" successive calls return "color", then ":", then "red",
     * then null.
     */
    public static String nextToken(ParsableByteArray reader, StringBuilder stringBuilder) {
        skipWhitespaceAndComments(reader);
        if (reader.bytesLeft() == 0) {
            return null;
        }
        String token = readIdent(reader, stringBuilder);
        // An empty identifier means the next byte is punctuation such as ':' or '{', so it becomes
        // its own token. The byte is read unsigned, so values above 127 map to chars 128..255.
        if (!"".equals(token)) {
            return token;
        }
        return "" + (char) reader.readUnsignedByte();
    }


    /**
     * Keeps looping until a byte is neither whitespace nor the start of a comment, so a run of
     * mixed whitespace and comments is skipped in one call.
     */
    public static void skipWhitespaceAndComments(ParsableByteArray input) {
        boolean skipping = true;
        while (input.bytesLeft() > 0 && skipping) {
            int position = input.getPosition();
            byte[] data = input.getData();
            char c = (char) data[position];
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                input.skipBytes(1);
            } else if (position + 2 <= input.limit()
                    && data[position] == '/' && data[position + 1] == '*') {
                int limit = input.limit();
                int index = position + 2;
                // an unclosed comment runs to the limit
                while (index + 1 < limit) {
                    if ((char) data[index] == '*' && (char) data[index + 1] == '/') {
                        index += 2;
                        limit = index;
                    } else {
                        index++;
                    }
                }
                input.skipBytes(limit - input.getPosition());
            } else {
                skipping = false;
            }
        }
    }


    /**
     * Identifier characters are ASCII letters, digits, '#', '-', '.' and '_'. Copying stops at the
     * first other byte or at the limit, and the reader moves past exactly what was copied.
     */
    public static String readIdent(ParsableByteArray input, StringBuilder output) {
        output.setLength(0);
        int p = input.getPosition();
        int limit = input.limit();
        boolean identEnded = false;
        while (p < limit && !identEnded) {
            char c = (char) input.getData()[p];
            if ((c >= 'A' && c <= 'Z')
                    || (c >= 'a' && c <= 'z')
                    || (c >= '0' && c <= '9')
                    || c == '#'
                    || c == '-'
                    || c == '.'
                    || c == '_') {
                p++;
                output.append(c);
            } else {
                identEnded = true;
            }
        }
        input.skipBytes(p - input.getPosition());
        return output.toString();
    }
}
