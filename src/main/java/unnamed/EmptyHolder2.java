/*
 * Holds a LazyState of LocalValue whose factory always yields null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyHolder2 {
    @NotNull
    public static final LazyState<LocalValue> lazyState = new LazyState<>(EmptyHolder2$DefaultFactory.INSTANCE);
}
