/*
 * Interaction implementation that only holds a RequestManager delegate and adds no behaviour of
 * its own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ViewModelHolder implements Interaction {
   @NotNull
   public final RequestManager delegate;

   public ViewModelHolder(@NotNull RequestManager delegate) {
      this.delegate = delegate;
   }

}
