package unnamed;

/**
 * Adds no members to CloseableViewModel.
 */
public final class DefaultHolder extends CloseableViewModel {}
