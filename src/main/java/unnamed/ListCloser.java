/*
 * A Closeable whose accept and close methods both do nothing.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;

public final class ListCloser implements Closeable {
   public final void accept(ArrayList list) {
   }

   @Override
   public final void close() {
   }
}
