package unnamed;

/**
 * Adds nothing to FontTable. All behavior comes from the base class.
 */
public final class NoOpHandler2 extends FontTable {
}
