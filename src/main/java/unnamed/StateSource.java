package unnamed;

/**
 * The state a transition runs from and the state it runs to.
 */
public interface StateSource<S> {
    S getCurrent();

    S getTarget();
}
