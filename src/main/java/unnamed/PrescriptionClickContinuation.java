/*
 * Coroutine body run when a suggested prescription is clicked, which writes the suggestion's name
 * into the list model's UI state. invoke makes a fresh copy through create and runs invokeSuspend
 * on it right away.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   f = "PrescriptionSearchViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "se.elnefen.carealot.internal.chat.prescriptionwidget.search.PrescriptionSearchViewModel$onPrescriptionClick$1"
)
public final class PrescriptionClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConversationListModel model;
   public final IdentifiedItem item;

   public PrescriptionClickContinuation(Continuation completion, ConversationListModel model, IdentifiedItem item) {
      super(2, completion);
      this.model = model;
      this.item = item;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
      // Each start gets a fresh instance bound to the new completion but sharing the same model
      // and item, and the value argument is not used.
      return (Continuation<Unit>) (Continuation) new PrescriptionClickContinuation(completion, this.model, this.item);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Unit is passed as the resumed value because the body needs no input.
      return ((PrescriptionClickContinuation) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is rethrown here before any state changes.
      ResultKt.throwOnFailure(result);
      ConversationListModel listModel = this.model;
      // item must be a ViewSuggestedPrescription or the cast throws. Its suggestion name goes into
      // a copied state.
      ConversationListModel.UiState snapshot = listModel.getUiState();
      // The first field is set to false, the recent-label flag and list data carry over from the
      // snapshot, and the name fills the last field. The body never suspends, so it returns Unit
      // directly.
      listModel.setUiState(snapshot.copy(false, snapshot.getRecentLabelVisible(), snapshot.getListData(), ((ViewSuggestedPrescription) this.item).getSuggestion().getName()));
      return Unit.INSTANCE;
   }
}
