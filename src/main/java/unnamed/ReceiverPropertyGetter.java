/*
 * Property reference bound to a ComposeStateHolder receiver. get reads the current value of the
 * holder's subtitle state and returns it cast to a one-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference0Impl;

public final class ReceiverPropertyGetter extends PropertyReference0Impl {
   public ReceiverPropertyGetter(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public final Object get() {
      return (Function1) ((ComposeStateHolder) this.receiver).subtitle.getValue();
   }
}
