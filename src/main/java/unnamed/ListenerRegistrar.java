/*
 * Adds one method taking a ComposeNodeFactory to the extended interface.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ListenerRegistrar extends t41.V {
   void addListener(@NotNull ComposeNodeFactory composeNodeFactory);
}
