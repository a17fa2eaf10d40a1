/*
 * An IllegalStateException that is built with both a message and a cause.
 */
package unnamed;

public final class StateException2 extends IllegalStateException {
    public static final int FLAGS = 0;

    public StateException2(String str, Throwable th) {
        super(str, th);
    }
}
