/*
 * Callback interface whose only method, onResult, receives a non-null RemoteDelegateWrapper.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Listener {
    void onResult(@NotNull RemoteDelegateWrapper wrapper);
}
