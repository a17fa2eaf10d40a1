/*
 * Deprecated mutable holder of a listener and two boolean flags.
 */
package unnamed;

@Deprecated
public final class Options {
    public Listener listener;
    public boolean enabled;
    public boolean flag;

    public interface Listener {
    }
}
