/*
 * Exposes the shared currentTimeMillis reference under a second name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TimeSource {
   @NotNull
   public static final TimeSource$Clock INSTANCE;

   static {
      INSTANCE = TimeSource$Clock.INSTANCE;
   }
}
