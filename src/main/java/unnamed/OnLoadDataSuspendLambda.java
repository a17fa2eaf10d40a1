/*
 * Coroutine body that moves a PatientListingViewModel to UnlistedNoClinicsRoute by atomically
 * replacing the value in its state flow. invoke builds a fresh instance through create and runs
 * invokeSuspend on it at once. The body never suspends, so it always completes with Unit on the
 * first call.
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
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

/* compiled from: MyClinicV3ViewModel.kt */
@DebugMetadata(c = "se.elnefen.myclinic.MyClinicV3ViewModel$onLoadData$3$2", f = "MyClinicV3ViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnLoadDataSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // The view model whose state flow the body updates; create copies this reference into each new
    // instance.
    public final PatientListingViewModel viewModel;

    public OnLoadDataSuspendLambda(PatientListingViewModel patientListingViewModel, Continuation<? super OnLoadDataSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = patientListingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Each start gets a new instance bound to the given continuation, so separate runs share
        // only the view model.
        return (Continuation<Unit>) (Continuation) new OnLoadDataSuspendLambda(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, so a value of another type throws
        // ClassCastException before the body runs.
        return ((OnLoadDataSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        Object obj2;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed to the body is rethrown here, before any state changes.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.state;
        // Read-copy-compare loop: if another writer changes the state between getValue and
        // compareAndSet, the copy is rebuilt from the newer value, so no concurrent update is
        // lost.
        do {
            obj2 = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(obj2, PatientListingViewModel.State.copy$default((PatientListingViewModel.State) obj2, null, null, null, ListingRoute.UnlistedNoClinicsRoute.INSTANCE, 23)));
        return Unit.INSTANCE;
    }
}
