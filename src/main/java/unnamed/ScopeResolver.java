/*
 * Koin definition lambda that looks up the implementation class from the scope and returns the
 * conversation service it exposes, with one shared INSTANCE serving every lookup.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScopeResolver extends Lambda implements Function2 {
   public static final ScopeResolver INSTANCE = new ScopeResolver(2);

   public ScopeResolver(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope scope = (Scope) receiver;
      return ((CarealotImpl) scope.get(ParameterChecks.checkedClass(scope, "$this$single", (ParametersHolder) it, "it", CarealotImpl.class), null, null)).getConversationService();
   }
}
