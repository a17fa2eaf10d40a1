/*
 * Job that also exposes a value of type T through get.
 */
package unnamed;

public interface ValueHandle<T> extends Job {
    T get();
}
