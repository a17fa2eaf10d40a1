/*
 * Immutable holder that pairs an index and flags with a factory; the EntryValue is produced only
 * when the factory is invoked, not at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class DeferredEntry {
    public final int index;
    public final int flags;
    @NotNull
    public final Function0<EntryValue> factory;

    public DeferredEntry(int index, int flags, @NotNull Function0<EntryValue> factory) {
        this.index = index;
        this.flags = flags;
        this.factory = factory;
    }
}
