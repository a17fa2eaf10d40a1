/*
 * Pairs a vector of items with the callback to run on close; both are set once in the constructor
 * and never reassigned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ChannelSlot<T> {
    @NotNull
    public final EmptyArrayList<T> items;
    @NotNull
    public final Function0<Unit> onClose;

    public ChannelSlot(@NotNull EmptyArrayList items, @NotNull ClosingCallback onClose) {
        this.items = items;
        this.onClose = onClose;
    }
}
