/*
 * Value type pairing a wall-clock millisecond time with a System.nanoTime reading. Equality,
 * hashing and text form are all based on both fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Timestamp {
    public final long timestamp;
    public final long nanoTime;

    /**
     * The no-argument constructor goes through the int constructor, so it captures the current
     * clocks, not zeros.
     */
    public Timestamp() {
        this(0);
    }

    public Timestamp(long timestamp, long nanoTime) {
        this.timestamp = timestamp;
        this.nanoTime = nanoTime;
    }

    /**
     * The int argument is ignored; currentTimeMillis is read before nanoTime.
     */
    public Timestamp(int unused) {
        this(System.currentTimeMillis(), System.nanoTime());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timestamp)) {
            return false;
        }
        Timestamp other = (Timestamp) obj;
        if (this.timestamp != other.timestamp) {
            return false;
        }
        return this.nanoTime == other.nanoTime;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the timestamp hash plus the nanoTime hash, using the same two
        // fields that equals compares.
        int hash = Long.hashCode(this.timestamp) * 31;
        return Long.hashCode(this.nanoTime) + hash;
    }

    @Override
    public final @NotNull String toString() {
        // For example, timestamp 5 and nanoTime 7 print as Time(timestamp=5, nanoTime=7).
        StringBuilder sb = new StringBuilder("Time(timestamp=");
        sb.append(this.timestamp);
        sb.append(", nanoTime=");
        return sb.append(this.nanoTime).append(")").toString();
    }
}
