/*
 * Immutable holder for two long values set once by the constructor.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(int i, long j, long j2) {
        this.first = j;
        this.second = j2;
    }
}
