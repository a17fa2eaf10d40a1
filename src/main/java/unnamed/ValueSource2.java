/*
 * Exposes three untyped values. No method uses the type parameter T.
 */
package unnamed;

public interface ValueSource2<T> {
    Object getFirst();

    Object getSecond();

    Object getThird();
}
