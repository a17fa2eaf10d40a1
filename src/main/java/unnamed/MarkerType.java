package unnamed;

/**
 * The type NoOpMarker stands for; it declares no members.
 */
public interface MarkerType {
}
