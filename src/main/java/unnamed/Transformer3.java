/*
 * Single-method function that maps an input of type T to a result of type U.
 */
package unnamed;

public interface Transformer3<T, U> {
    public U apply(T t);
}
