/*
 * Suspend lambda that handles a boxed profile-load result for a view model. invoke builds a fresh
 * instance holding the box in data and runs it at once. On success the loaded PersonInfo is merged
 * into the view model's state flow; on failure the error is logged and passed to onLoadError.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.profile.edit.DoktorEditUserViewModel$onLoadProfile$3", f = "DoktorEditUserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProfileLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;
    public final RegistrationService viewModel;

    public ProfileLoadCoroutine(RegistrationService viewModel, Continuation<? super ProfileLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object value = ((ResultBox) object).value;
        Continuation continuation = (Continuation) object2;
        // The incoming box is unwrapped and rewrapped in a new ResultBox, then create stores it
        // and invokeSuspend runs with Unit as the resume value.
        return ((ProfileLoadCoroutine) (Object) this.create(new ResultBox<>(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object object, @NotNull Continuation<?> continuation) {
        ProfileLoadCoroutine profileLoadCoroutine = new ProfileLoadCoroutine(this.viewModel, (Continuation) continuation);
        // The argument is kept in data for invokeSuspend, which reads it as a ResultBox.
        profileLoadCoroutine.data = object;
        return (Continuation<Unit>) (Continuation) profileLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure before the boxed result is inspected.
        ResultKt.throwOnFailure(object);
        Object result = ((ResultBox) data).value;
        Throwable error = ResultBox.exceptionOrNull(result);
        if (error == null) {
            PersonInfo personInfo = (PersonInfo) result;
            // Each attempt rebuilds the copy from the latest state value, so a concurrent update
            // made between the read and the compareAndSet is kept and not overwritten.
            MutableStateFlow2 stateFlow = viewModel.stateFlow;
            Object value;
            // Retry until the updated state wins the compare-and-set.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), RegistrationService.State.copy((RegistrationService.State) value, personInfo, null, null, null, null, 30))) {}
        } else {
            // The failure path does not touch the state flow; the view model's onLoadError handles
            // it.
            Logger.INSTANCE.error(error, "Failed to load profile");
            viewModel.onLoadError(error);
        }
        return Unit.INSTANCE;
    }
}
