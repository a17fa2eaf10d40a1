/*
 * Storage for key-value state: reads a map from a named file, writes a map to a state file, and
 * exposes its context.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface StateStore {

  @NotNull
  Map<String, Object> readState(@NotNull String file);

  void writeState(
    @NotNull String stateFile,
    @NotNull
    LinkedHashMap state);

  @NotNull
  StoreContext getContext();

}
