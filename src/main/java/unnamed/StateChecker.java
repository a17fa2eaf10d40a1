package unnamed;

/**
 * Two separate boolean queries, one for ready and one for pending.
 */
public interface StateChecker {
    boolean isReady();

    boolean isPending();
}
