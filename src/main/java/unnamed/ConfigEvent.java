package unnamed;

/**
 * An event reported to a {@link RemoteConfigStore}.
 */
public interface ConfigEvent {
}
