/*
 * A coroutine body that either registers the observer object with its lifecycle or hands the
 * scope's coroutine context to Jl.S. create copies the observer into a fresh instance and stores
 * the scope argument in L$0. invoke calls create and then invokeSuspend, which reads L$0 back as
 * the scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@EV(
        c = "androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1",
        f = "Lifecycle.kt",
        l = {}, m = "invokeSuspend"
)
public final class LifecycleRegisterAction extends aW1 implements Function2 {
    public Object L$0;
    public final oQ0 observer;

  public LifecycleRegisterAction(oQ0 observer, vO<? super LifecycleRegisterAction> completion) {
    super(2, (vO) completion);
      this.observer = observer;
  }

  @Override
  @NotNull
  public final vO<Unit> create(Object value, @NotNull vO<?> completion) {
    final vO<?> continuation = completion;
    LifecycleRegisterAction lambda = new LifecycleRegisterAction(this.observer, (vO) continuation);
    // L$0 carries the scope from create to invokeSuspend, where it is cast back to VP.
    lambda.L$0 = value;
    return (vO<Unit>) ((vO<?>) lambda);
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((LifecycleRegisterAction) (Object) this.create((VP) value, (vO) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(@NotNull Object $result) {
      Object space = XP.COROUTINE_SUSPENDED;
        // OA1.V checks the resume value before any work starts.
        OA1.V($result);
        VP scope = (VP) this.L$0;
        oQ0 scopeImpl = this.observer;
        // For any state at or after INITIALIZED in the state order, the observer is registered;
        // only earlier states take the Jl.S branch.
        if (scopeImpl.V_3.V().compareTo(kQ0.V.INITIALIZED) >= 0) {
          scopeImpl.V_3.Code(scopeImpl);
        } else {
          Jl.S(scope.getCoroutineContext(), null);
        }

        return Unit.INSTANCE;
  }
}
