package unnamed;

/**
 * Only forwards to CodecBaseException, with a fixed serialVersionUID of 1.
 */
public final class CodecException extends CodecBaseException {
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
