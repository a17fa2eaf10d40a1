/*
 * Adapts two Kotlin functions into a Compose Saver: save hands the scope and the value to
 * saveFunction, and restore passes a saved value to singleFunction. Whatever save returns is the
 * value restore later receives, so the two functions must round-trip for state to come back
 * intact.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class FunctionPairAdapter2 implements Saver<Object, Object> {
   public final Function1<Object, Object> singleFunction;
   public final Function2<SaverScope, Object, Object> saveFunction;

   public FunctionPairAdapter2(Function2<? super SaverScope, Object, Object> saveFunction, Function1<Object, Object> singleFunction) {
      this.saveFunction = (Function2<SaverScope, Object, Object>) saveFunction;
      this.singleFunction = singleFunction;
   }

   @Override
   public final Object restore(@NotNull Object value) {
      return this.singleFunction.invoke(value);
   }

   @Override
   public final Object save(@NotNull SaverScope scope, Object value) {
      return this.saveFunction.invoke(scope, value);
   }
}
