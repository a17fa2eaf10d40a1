/*
 * Two no-argument callbacks; the interface sets no calling order between them.
 */
package unnamed;

public interface DualCallback {
    void runFirst();
    void runSecond();
}
