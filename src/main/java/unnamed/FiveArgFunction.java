/*
 * Result holder that can be invoked with five typed arguments.
 */
package unnamed;

public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends ResultHolder<R> {
    R invoke5(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
