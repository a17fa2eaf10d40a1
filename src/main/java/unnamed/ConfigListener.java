package unnamed;

/**
 * Receives what is sent to a named feature of a {@link RemoteConfigStore}.
 */
public interface ConfigListener {
}
