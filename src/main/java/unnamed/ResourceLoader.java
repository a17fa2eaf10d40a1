package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * Writes data of type T to a file; returns whether the write completed.
 */
public interface ResourceLoader<T> {
    boolean write(@NotNull File file, Object data, boolean append);
}
