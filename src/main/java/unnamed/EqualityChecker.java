/*
 * Pluggable equality and hash functions for comparing arbitrary items.
 */
package unnamed;

public interface EqualityChecker {
    boolean areEqual(Object item1, Object item2);

    int hashOf(Object item);
}
