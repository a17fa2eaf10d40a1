package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class FactoryFunction extends Lambda implements Function2 {
   public FactoryFunction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      // The receiver must be a Scope and the parameters a ParametersHolder, or the cast throws
      // ClassCastException.
      Scope scope2 = (Scope)receiver;
      return new CallStateSynchronizer(
         (CallStateMachine)scope2
            .get(KoinScopeHelper.resolveClass(scope2, "$this$factory", (ParametersHolder)parameters, "it", CallStateMachine.class), null, null)
      );
   }
}
