/*
 * A generic supplier interface whose get returns a value of type T on demand.
 */
package unnamed;

public interface ValueProvider2<T> {

    T get();
}
