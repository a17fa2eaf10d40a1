/*
 * Byte-array resource loader whose load takes a non-null File and returns an Object.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileBytesLoader extends ResourceLoader<byte[]> {
    Object load(@NotNull File file);
}
