/*
 * Callback that receives a single non-null message string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MessageListener2 {

   void onMessage(@NotNull String message);
}
