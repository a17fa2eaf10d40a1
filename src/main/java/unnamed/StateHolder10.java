/*
 * Pairs screen callbacks with a ScopedCallback slot held in an AtomicReference, so the slot can be
 * set or cleared across threads without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public final class StateHolder10 {
   @NotNull
   public final ScreenCallbacks callbacks;
   @NotNull
   public final AtomicReference<ScopedCallback> state;

   public StateHolder10(@NotNull ScreenCallbacks callbacks) {
      this.callbacks = callbacks;
      // Starts null until a session callback is stored.
      this.state = new AtomicReference<>(null);
   }
}
