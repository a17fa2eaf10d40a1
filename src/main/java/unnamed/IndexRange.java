/*
 * Immutable value built from a Builder, with equality and hashing over its three int fields. The
 * constructor fixes startIndex at 0, copies the builder's startIndex into endIndex and copies its
 * endIndex into count.
 */
package unnamed;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

public final class IndexRange {
    public final int startIndex;
    public final int endIndex;
    public final int count;

    public static final class Builder {
        public int startIndex;
        public int endIndex;
    }

    static {
        // Runs once at class load. A fresh builder has both ends at 0, so the argument check
        // passes; the built instance and the radix strings are not kept.
        IndexRange.Builder builder = new IndexRange.Builder();
        Assertions.checkArgument(builder.startIndex <= builder.endIndex);
        new IndexRange(builder);
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(2);
        Util.intToStringMaxRadix(3);
    }

    public IndexRange(IndexRange.Builder builder) {
        builder.getClass();
        this.startIndex = 0;
        this.endIndex = builder.startIndex;
        this.count = builder.endIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexRange)) {
            return false;
        }
        IndexRange other = (IndexRange) o;
        int i = other.startIndex;
        return this.startIndex == i && this.endIndex == other.endIndex && this.count == other.count && Util.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Starts from 527 (17 * 31) and folds in each field with multiplier 31. For example,
        // fields 0, 2, 5 give ((527 * 31 + 2) * 31 + 5) * 31 = 15701934.
        return (((((this.startIndex + 527) * 31) + this.endIndex) * 31) + this.count) * 31;
    }
}
