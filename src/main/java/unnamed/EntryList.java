package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class EntryList<T, E extends ListEntry<T>> {

    @NotNull
    public final ResettableList<E> list;

    public int count;

    /**
     * Defaults to 300 and can be changed; nothing here enforces it.
     */
    public int maxEntries = 300;

    public EntryList() {
        // reading the shared list initializes its holder class
        ResettableList shared = ResettableLists.shared;
        this.list = new ResettableList<>();
    }
}
