/*
 * Runs a Float animation through the shared AnimationRunner. It unboxes the initial value and
 * velocity and builds a spring configuration from the velocity. The run happens within the scope
 * supplied by the held provider.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.jetbrains.annotations.NotNull;

public final class AnimatedFloatValue implements VectorConverter<Float, AnimationVector1D> {
   @NotNull
   public final ScopeProvider<Float> provider;

   public AnimatedFloatValue(@NotNull ScopeProvider<Float> provider) {
      this.provider = provider;
   }

   @Override
   public final Object animate(FloatMapper mapper, Float initialValue, Float initialVelocity, AnimationSpecHolder spec, AnimationContinuation continuation) {
      Object result = AnimationRunner.run(mapper, initialValue.floatValue(), SpringConfig.create$default(0.0F, initialVelocity.floatValue(), 28), this.provider, spec, continuation);
      // The suspension marker goes back unchanged so the caller suspends too; any other result is
      // cast to ValueHolder2.
      return result != CoroutineSingletons.COROUTINE_SUSPENDED ? (ValueHolder2) result : result;
   }
}
