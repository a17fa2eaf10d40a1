/*
 * ErrorWrapper2 subtype built from a message and either an integer code or a cause.
 */
package unnamed;

public final class TransportException extends ErrorWrapper2 {
    public TransportException(String str, int code) {
        super(str, code);
    }

    public TransportException(String str, Throwable th) {
        super(str, th);
    }
}
