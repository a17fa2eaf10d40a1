/*
 * Holds one PluginRegistry, created with the object and never replaced.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StateHolder2 {
  @NotNull
  public final PluginRegistry registry = new PluginRegistry();
}
