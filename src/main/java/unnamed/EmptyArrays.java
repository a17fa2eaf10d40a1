package unnamed;

import androidx.collection.MutableIntList;
import org.jetbrains.annotations.NotNull;

/**
 * Shared zero-length int and object arrays, so callers need not allocate their own.
 */
public final class EmptyArrays {
    @NotNull
    public static final int[] emptyInts;
    public static final Object[] EMPTY = new Object[0];

    static {
        new MutableIntList(0);
        emptyInts = new int[0];
    }
}
