package unnamed;

/**
 * A function type that takes seven arguments and returns R.
 */
public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends ResultHolder<R> {}
