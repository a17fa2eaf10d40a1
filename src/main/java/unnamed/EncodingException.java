/*
 * Checked exception that can be created empty, with a message, or wrapping a cause.
 */
package unnamed;

public final class EncodingException extends Exception {
    public EncodingException() {
    }

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(Throwable cause) {
        super(cause);
    }
}
