/*
 * Interface extending SessionBase with two tests, accept and reject, on a non-null FilterItem.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Filter2 extends SessionBase {
    boolean accept(@NotNull FilterItem item);

    boolean reject(@NotNull FilterItem item);
}
