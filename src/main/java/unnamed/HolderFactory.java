package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Makes a session holder for the given session, with the generator that hands out its ids.
 */
public interface HolderFactory {
    @NotNull
    SessionHolder create(@NotNull SessionParams data, @NotNull IdGenerator uuidGenerator);
}
