package unnamed;

/**
 * A modifier element that can be asked to refresh itself on demand.
 */
public interface Refreshable extends Modifier2.Element {
    void refresh();
}
