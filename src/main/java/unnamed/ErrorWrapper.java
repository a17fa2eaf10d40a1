package unnamed;

/**
 * Base of ErrorWrapper2: an error message that comes with either a status code or a cause.
 */
public class ErrorWrapper extends Exception {
    public final int statusCode;

    public ErrorWrapper(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public ErrorWrapper(String message, Throwable throwable) {
        super(message, throwable);
        this.statusCode = 0;
    }
}
