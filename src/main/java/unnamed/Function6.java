package unnamed;

/**
 * Functional interface that accepts 6 parameters and returns a result.
 */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends ResultHolder<R>
{
    /**
     * Executes this procedure with six parameters.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
