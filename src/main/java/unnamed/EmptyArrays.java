package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * One shared zero-length int array, so callers need not allocate their own.
 */
public final class EmptyArrays {
    @NotNull
    public static final int[] emptyInts;

    static {
        new IntContainer(0);
        emptyInts = new int[0];
    }
}
