/*
 * An abstract signal that exposes a code, a name and a numeric address.
 */
package unnamed;

public abstract class SignalBase {
    public abstract String getCode();

    public abstract String getName();

    public abstract long getAddress();
}
