package unnamed;

/**
 * Adds no methods to ResultHolder; the nine parameter types are declared but not used here.
 */
public interface NineParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends ResultHolder<R> {
}
