/*
 * Pairs two functions that convert between a value type T and a VectorValue subtype V, and exposes
 * them through the Converter getters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class BidirectionalConverter<T, V extends VectorValue> implements Converter<T, V> {
   @NotNull
   public final Function1<V, T> backward;
   @NotNull
   public final Function1<T, V> forward;

   public BidirectionalConverter(@NotNull Function1<? super T, ? extends V> forward, @NotNull Function1<? super V, ? extends T> backward) {
      // The double cast narrows the wildcard-typed function to the exact field type; generics are
      // erased, so no runtime check happens here.
      this.forward = (Function1<T, V>) (Function1) forward;
      this.backward = (Function1<V, T>) (Function1) backward;
   }

   @NotNull
   @Override
   public final Function1<V, T> getBackward() {
      return this.backward;
   }

   @NotNull
   @Override
   public final Function1<T, V> getForward() {
      return this.forward;
   }
}
