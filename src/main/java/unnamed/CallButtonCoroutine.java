/*
 * Coroutine body that, run against the chat view model, shows a dialog saying a call is already in
 * progress. It changes the view model's shared UI state flow atomically with a compare-and-set
 * retry loop, and only the dialogs part of the screen state is replaced. It never suspends, so one
 * invokeSuspend pass completes it.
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

@DebugMetadata(c = "se.elnefen.carealot.internal.chatV2.ChatV2ViewModel$onCallButtonPressed$1", f = "ChatV2ViewModel.kt", l = {}, m = "invokeSuspend")
public final class CallButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;

    public CallButtonCoroutine(ChatViewModel viewModel, Continuation<? super CallButtonCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> continuation) {
        // Each launch gets a new instance bound to the same view model; the value argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new CallButtonCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Starts the body with Unit as the initial result; the scope is not used further.
        return ((CallButtonCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        ChatScreenState.DialogsState f;
        ChatScreenState state;
        PatientDialogData dialog;
        Object obj;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlow = this.viewModel.uiState;
        // The new state is rebuilt from the latest value on every pass. If another writer changed
        // the flow between getValue and compareAndSet, the loop repeats, so concurrent updates are
        // not overwritten.
        do {
            obj = stateFlow.getValue();
            state = (ChatScreenState) obj;
            f = state.dialogs;
            UiText.PlainText code = UiText.PlainText.EMPTY;
            UiText.PlainText code2 = new UiText.PlainText("Ongoing call");
            UiText.PlainText code3 = new UiText.PlainText("Please finish the current call before starting a new one");
            dialog = new PatientDialogData(code2, code3, null, null, null, 60);
        } while (!stateFlow.compareAndSet(obj, ChatScreenState.copy$default(state, false, null, null, null, null, null, null, null, null, ChatScreenState.DialogsState.copy$default(f, new DialogState.Visible(dialog), null, null, false, 14), null, null, 3583)));
        return Unit.INSTANCE;
    }
}
