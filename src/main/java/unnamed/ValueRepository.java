package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Saves ValueRecord objects and returns those found by name as a raw, non-null ArrayList.
 */
public interface ValueRepository {
    void save(@NotNull ValueRecord record);

    @NotNull
    ArrayList findByName(@NotNull String name);
}
