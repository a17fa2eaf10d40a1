/*
 * A mutable holder for one Callback of type T. The field stays null until it is assigned.
 */
package unnamed;

public final class ValueHolder<T> {
    public Callback<T> callback;
}
