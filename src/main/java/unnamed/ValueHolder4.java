/*
 * Immutable holder for one WrappedValue, rejected at construction if null.
 */
package unnamed;

public final class ValueHolder4 {
    public final WrappedValue value;

    public ValueHolder4(WrappedValue wrappedValue) {
        NullChecks.requireNonNull(wrappedValue);
        this.value = wrappedValue;
    }
}
