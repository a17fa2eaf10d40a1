/*
 * Stateless fold function, shared through one static instance, that rebuilds a coroutine context.
 * Each ContextualFlow element becomes its scoped copy, and every other element is kept as it is.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScopedContextCopier extends Lambda implements Function2 {
   public static final ScopedContextCopier instance = new ScopedContextCopier(2);

   public ScopedContextCopier(int arity) {
      super(arity);
   }

   // Replaces each copyable element with its scoped copy
   @Override
   public final Object invoke(Object accumulated, Object elementObject) {
      CoroutineContext context = (CoroutineContext) accumulated;
      CoroutineContext.Element element = (CoroutineContext.Element) elementObject;
      // plus keys each element, so the copy takes the place of the original element in the
      // accumulated context.
      return element instanceof ContextualFlow ? context.plus(((ContextualFlow) element).scopedCopy()) : context.plus(element);
   }
}
