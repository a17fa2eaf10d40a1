/*
 * Maps a string key to a FlowBuilder of kotlin Result values.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Lookup {
   FlowBuilder<kotlin.Result<?>> invoke(@NotNull String key);
}
