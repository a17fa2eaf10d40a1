/*
 * Mutable holder tying a fixed RequestScope to a pending UnitEvent and an int counter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class RequestState {
   @NotNull
   public final RequestScope scope;

   public UnitEvent pendingJob;

   public int count;

   public RequestState(@NotNull RequestScope scope) {
      this.scope = scope;
   }
}
