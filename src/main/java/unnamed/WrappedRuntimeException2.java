/*
 * Unchecked exception carrying a message and the cause it wraps.
 */
package unnamed;

public final class WrappedRuntimeException2 extends RuntimeException {

    public WrappedRuntimeException2(String str, Throwable th) {
        super(str, th);
    }
}
