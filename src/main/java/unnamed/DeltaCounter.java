/*
 * Mutable int counter with value equality: two instances are equal and hash alike when their count
 * fields match, and toString prints the count.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DeltaCounter {

    public int count = 0;

    public DeltaCounter() {
        this(0);
    }

    /**
     * The int argument is ignored, so every instance starts with count 0 whichever constructor is
     * used.
     */
    public DeltaCounter(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter deltaCounter = (DeltaCounter) obj;
        return this.count == deltaCounter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    @NotNull
    public final String toString() {
        return StringConcat.finish(new StringBuilder("DeltaCounter(count="), this.count, ")");
    }
}
