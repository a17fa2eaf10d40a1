package unnamed;

/**
 * Adds no members beyond those of ReadOnlyMarker.
 */
public interface ContentMarker extends ReadOnlyMarker {
}
