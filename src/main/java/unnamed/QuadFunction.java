/*
 * Four-argument function producing R, also typed as a ResultHolder of R.
 */
package unnamed;

public interface QuadFunction<T, U, V, W, R> extends ResultHolder<R> {
    R apply(T t, U u, V v, W w);
}
