/*
 * Checked exception that carries a numeric error code and a retry delay in milliseconds besides
 * the message and cause.
 */
package unnamed;

public class CodedException extends Exception {
    public final int errorCode;
    public final long retryAfterMillis;

    static {
        // Runs once at class initialization, before any instance is built.
        AnalyticsEventHandler.assertValues(0, 1, 2, 3, 4);
    }

    public CodedException(String message, Throwable cause, int errorCode, long retryAfterMillis) {
        super(message, cause);
        this.errorCode = errorCode;
        this.retryAfterMillis = retryAfterMillis;
    }
}
