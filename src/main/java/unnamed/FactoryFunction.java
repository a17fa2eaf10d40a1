package unnamed;

import kotlin.jvm.functions.Function2;

public final class FactoryFunction extends LambdaBase implements Function2 {
   public FactoryFunction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      // The receiver must be a Scope2 and the parameters a BeanParameters, or the cast throws
      // ClassCastException.
      Scope2 scope2 = (Scope2)receiver;
      return new CallStateSynchronizer(
         (CallStateMachine)scope2
            .Code(UncheckedReceivedBase.V(scope2, "$this$factory", (BeanParameters)parameters, "it", CallStateMachine.class), null, null)
      );
   }
}
