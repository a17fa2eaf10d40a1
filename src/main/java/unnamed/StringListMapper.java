package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses decide how one value turns into a list of strings.
 */
public abstract class StringListMapper<T> extends ValueMapper<T> {

    /**
     * Maps the given object to a list of Strings.
     */
    @NotNull
    public abstract List<String> toStringList(T obj);
}
