/*
 * Combines a call event, the detail screen state and an optional active call into one ClinicCall
 * value. apply builds a fresh coroutine instance for every call, stores the three inputs in its
 * fields and runs invokeSuspend at once. The body has no suspension point, so apply returns the
 * ClinicCall directly. The call status, the call kind and the view tracking state are each mapped
 * to their target types in turn.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "se.elnefen.carealot.internal.calls.usecase.CallInfoUseCase$callState$1",
        f = "CallInfoUseCase.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CallStateCoroutine extends SuspendLambda implements QuadFunction {
    public DetailDefinition.State state;
    public CallStateMachine.CallStateEvent callInfo;
    public MissedCallData activeCall;

    public CallStateCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth) {
        // A new instance per call gives each invocation its own copies of the three input fields.
        CallStateCoroutine coroutine = new CallStateCoroutine(4, (Continuation) fourth);
        coroutine.callInfo = (CallStateMachine.CallStateEvent) first;
        coroutine.state = (DetailDefinition.State) second;
        coroutine.activeCall = (MissedCallData) third;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CallStateMachine.CallStateEvent callInfo = this.callInfo;
        DetailDefinition.State viewState = this.state;
        MissedCallData activeCall = this.activeCall;
        // Connected becomes Active carrying the Long of a Success detail result, or Connecting for
        // any other result; Idle becomes Inactive, DeclinedState Incoming and NoAnswerState
        // Outgoing.
        CallState2 status = callInfo.getState();
        CallState callState;
        if (status instanceof CallState2.Connected) {
            Result2 detailResult = viewState.result;
            if (detailResult instanceof Result2.Success) {
                callState = (CallState) (new CallState.Active((Long) ((Result2.Success) detailResult).getValue()));
            } else {
                callState = CallState.Connecting.INSTANCE;
            }
        } else if (status instanceof CallState2.Idle) {
            callState = CallState.Inactive.INSTANCE;
        } else if (status instanceof CallState2.DeclinedState) {
            callState = CallState.Incoming.INSTANCE;
        } else {
            if (!(status instanceof CallState2.NoAnswerState)) {
                // Any other status type ends in an IllegalBranchException.
                throw new IllegalBranchException(0);
            }

            callState = CallState.Outgoing.INSTANCE;
        }

        CallKind availability = viewState.callKind;
        UserVideoState mappedAvailability;
        // Only an Active call kind enables user video and carries its value; any other kind,
        // including null, maps to Disabled.
        if (availability instanceof CallKind.Active) {
            mappedAvailability = new UserVideoState.Enabled(((CallKind.Active) availability).getUserVideo());
        } else {
            mappedAvailability = UserVideoState.Disabled.INSTANCE;
        }

        ViewTrackingState viewTracking = viewState.viewTracking;
        ViewTrackingState mappedViewTracking;
        // A new Enabled wraps the same view; null or any other tracking state maps to Disabled.
        if (viewTracking instanceof ViewTrackingState.Enabled) {
            mappedViewTracking = new ViewTrackingState.Enabled(((ViewTrackingState.Enabled) viewTracking).getView());
        } else {
            mappedViewTracking = ViewTrackingState.Disabled.INSTANCE;
        }

        boolean hasActiveCall;
        // Only the presence of an active call matters here; its contents are not read.
        if (activeCall != null) {
            hasActiveCall = true;
        } else {
            hasActiveCall = false;
        }

        return new ClinicCall(callState, callInfo.getConversationId(), hasActiveCall, mappedAvailability, mappedViewTracking);
    }
}
