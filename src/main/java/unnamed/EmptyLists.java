package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyLists {

    /**
     * A single shared instance built with 0, so every user sees the same object.
     */
    @NotNull
    public static final ResettableList EMPTY_LIST = new ResettableList(0);
}
