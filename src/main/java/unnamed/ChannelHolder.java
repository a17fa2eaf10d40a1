/*
 * Base state holding a channel buffer made with argument zero, plus an initialized flag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ChannelHolder {
  @NotNull
  public ChannelBuffer channel = new ChannelBuffer(0);
  public boolean isInitialized;
}
