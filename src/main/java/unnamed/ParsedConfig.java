/*
 * Holds a key list and a read-only view of a name-to-value map. The view still shows any later
 * changes made to the HashMap that was passed in.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ParsedConfig {
  public final List<String> keys;
  public final Map<String, NamedValue> values;

  public ParsedConfig(List keys, HashMap values) {
    this.keys = keys;
    this.values = Collections.unmodifiableMap(values);
  }
}
