/*
 * Read-only access to a configuration, a state snapshot and an enabled flag.
 */
package unnamed;

public interface ActiveStateHolder {
    MessageLiteInfo getConfig();

    StateSnapshot getSnapshot();

    boolean isEnabled();
}
