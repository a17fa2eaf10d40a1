/*
 * Adds two no-op default callbacks to SessionBase, so implementers override only the ones they
 * need.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SessionListener extends SessionBase {
  default void onTimeChanged(long seconds) {}

  default void onSessionEvent(@NotNull SessionEvent event) {}
}
