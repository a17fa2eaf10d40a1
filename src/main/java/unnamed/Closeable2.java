/*
 * Single-method interface whose close takes no arguments and declares no checked exception.
 */
package unnamed;

public interface Closeable2 {
    void close();
}
