/*
 * Unchecked exception carrying only a cause; the RuntimeException constructor takes its message
 * from the cause's toString, or null when the cause is null.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
