/*
 * Suspend lambda run with the result of loading a child list for a PatientListingViewModel. It
 * never suspends. On success it switches the state's tab to a Children tab holding the list. On
 * failure it logs, records a FailedToLoadChildren in the state and reports that same object to
 * analytics. State updates use compare-and-set loops so concurrent writers are not lost.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "se.elnefen.myclinic.MyClinicV3ViewModel$onLoadData$4",
   f = "MyClinicV3ViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OnLoadChildrenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Holds the Result handed to create; invokeSuspend reads it back.
   public Object L$0;
   public final PatientListingViewModel viewModel;

   public OnLoadChildrenCoroutine(PatientListingViewModel viewModel, Continuation<? super OnLoadChildrenCoroutine> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
      // Each call builds a fresh instance, so the stored Result belongs to that run only.
      OnLoadChildrenCoroutine coroutine = new OnLoadChildrenCoroutine(this.viewModel, (Continuation) completion);
      coroutine.L$0 = value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Unwraps the incoming Result and wraps its value in a new Result before starting the body
      // with Unit.
      Object unwrapped = ((Result) value).value;
      Continuation continuation = (Continuation) completion;
      return ((OnLoadChildrenCoroutine) (Object) this.create(new Result<>(unwrapped), continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the body was resumed with a failure rather than a value.
      ResultKt.throwOnFailure(result);
      Object value = ((Result) this.L$0).value;
      // A non-null throwable means the load failed; otherwise the value is cast to ClinicList.
      Throwable error = Result.exceptionOrNull(value);
      PatientListingViewModel viewModel = this.viewModel;
      if (error == null) {
         ClinicList clinicList = (ClinicList) value;
         MutableStateFlow state = viewModel.state;
         Object oldValue;
         Object newValue;
         do {
            // Reads, copies and tries to swap; if another writer changed the state in between,
            // compareAndSet fails and the copy is rebuilt from the newer value.
            oldValue = state.getValue();
            newValue = PatientListingViewModel.State.copy$default((PatientListingViewModel.State) oldValue, new PatientListingViewModel.Tab.Children(clinicList), null, null, null, 61);
         } while (!state.compareAndSet(oldValue, newValue));
      } else {
         Logger.INSTANCE.log(error, "Failed to get children");
         FailedToLoadChildren failure = new FailedToLoadChildren(error);
         MutableStateFlow state = viewModel.state;
         Object oldValue;
         Object newValue;
         do {
            oldValue = state.getValue();
            newValue = PatientListingViewModel.State.copy$default((PatientListingViewModel.State) oldValue, null, null, failure, null, 55);
         } while (!state.compareAndSet(oldValue, newValue));

         // Tracking happens after the state update and uses the same failure object stored in the
         // state.
         viewModel.analytics.track(failure);
      }

      return Unit.INSTANCE;
   }
}
