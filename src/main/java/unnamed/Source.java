/*
 * Closeable source that also exposes a SessionBuilder through getHandle.
 */
package unnamed;

import java.io.Closeable;

public interface Source extends Closeable {
    SessionBuilder getHandle();
}
