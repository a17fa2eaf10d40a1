/*
 * Holds the suspended state of an activity's handleSessionUiState call, namely the resume label,
 * the last result and a saved activity, so the call can continue after a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.main.MainActivity", f = "MainActivity.kt", l = {315, 321}, m = "handleSessionUiState")
public final class HandleSessionUiStateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public BaseActivity savedActivity;
   public final BaseActivity activity;

   public HandleSessionUiStateContinuation(Continuation completion, BaseActivity activity) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit marks this as a resumption, so handleSessionUiState can restore its
      // state from this object rather than from the null argument.
      this.label |= Integer.MIN_VALUE;
      return BaseActivity.access$handleSessionUiState(this.activity, null, this);
   }
}
