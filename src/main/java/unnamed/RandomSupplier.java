/*
 * get reads the shared RandomHolder.random field, then returns null.
 */
package unnamed;

import java.util.Random;

public final class RandomSupplier implements Provider3 {
  @Override
  public Object get() {
    Random random = RandomHolder.random;
    return null;
  }
}
