/*
 * Gives decoder errors their own final type; each constructor takes a message, a cause or both.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

/**
 * Only forwards to DecoderException, with a fixed serialVersionUID of 1.
 */
public final class CodecException extends DecoderException {
    private static final long serialVersionUID = 1;

    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }

    public CodecException(Throwable cause) {
        super(cause);
    }
}
