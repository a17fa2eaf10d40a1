/*
 * Continuation that holds the suspended state of the view model's onStartListening call. It stores
 * the last resume result, a state label, and a session id, view model and flow kept across
 * suspension points. When resumed, it records the result, marks the label, and re-enters
 * onStartListening with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.listing.listening.ListeningModeViewModel", f = "ListeningModeViewModel.kt", l = {286, 287, 310}, m = "onStartListening")
public final class OnStartListeningContinuation extends ContextContinuation {
   public Object result;
   public int label;
   public String sessionId;
   public ListeningModeViewModel viewModel;
   public Flow flow;
   public final ListeningModeViewModel outerViewModel;

   public OnStartListeningContinuation(ListeningModeViewModel viewModel, Continuation<? super OnStartListeningContinuation> continuation) {
      super((Continuation) continuation);
      this.outerViewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // Setting the top bit while keeping the lower state bits lets the re-entered call see that
      // it is resuming with this continuation rather than starting fresh.
      this.label |= Integer.MIN_VALUE;
      // Re-enters the suspend function with a null string argument; the saved progress is read
      // from this object's fields.
      return ListeningModeViewModel.onStartListening(this.outerViewModel, (String)null, this);
   }
}
