/*
 * Exposes the default provider's logger as a constant, resolved once when the class initializes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Defaults2 {
   @NotNull
   public static final LoggerImpl LOGGER;

   static {
      LOGGER = LoggerProvider.DEFAULT.logger;
   }
}
