/*
 * Mutable, serializable int box that starts at 0 and whose toString is the bare decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder2 implements Serializable {
  public int value;

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
