/*
 * Suspending handler that takes a Scope, with a nested provider interface that supplies
 * PainterNode instances.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public interface SuspendHandler {

   interface Provider {

      @NotNull
      PainterNode provide();
   }

   Object handle(@NotNull Scope scope, @NotNull Continuation continuation);
}
