/*
 * A ValueSource whose current value is read with getValue.
 */
package unnamed;

public interface ReadableValue<T> extends ValueSource<T> {
    T getValue();
}
