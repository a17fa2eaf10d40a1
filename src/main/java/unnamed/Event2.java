/*
 * toString returns the same fixed text for every instance; the class has no fields.
 */
package unnamed;

public final class Event2<T> {
    @Override
    public final String toString() {
        return "Event{type: null, payload: null}";
    }
}
