/*
 * Single-method contract that yields a value of type T on demand.
 */
package unnamed;

public interface ValueProvider5<T> {
    T provideValue();
}
