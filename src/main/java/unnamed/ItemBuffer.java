/*
 * Mutable holder for offset ints, weak value slots and a size counter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ItemBuffer<T> {
    @NotNull
    public int[] offsets;
    @NotNull
    public WeakValueRef<T>[] slots;
    public int size;
}
