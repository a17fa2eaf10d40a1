/*
 * Single-method interface: apply takes no arguments and returns a plain Object.
 */
package unnamed;

public interface Factory<T, R> {
    Object apply();
}
