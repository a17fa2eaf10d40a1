/*
 * Hands out new ListHolder instances, each built with a null argument, and keeps a capacity
 * constant of zero.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ListFactory {

    public static final int DEFAULT_CAPACITY;

    static {
        DEFAULT_CAPACITY = 0;
        new ListHolder<>(0);
    }

    @NotNull
    public static final <E> ListHolder<E> create() {
        return new ListHolder<>(null);
    }
}
