/*
 * Resumption object for a suspending PushMessageService call. It keeps the resumed value and the
 * state label, and invokeSuspend re-enters initFirebase with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

import se.elnefen.carealot.internal.push.PushMessageService;

@DebugMetadata(c = "se.elnefen.carealot.internal.push.PushMessageService", f = "PushMessageService.kt", l = 261, m = "initFirebase-IoAF18A")
public final class InitFirebaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PushMessageService this$0;

    public InitFirebaseContinuation(PushMessageService pushMessageService, Continuation<? super InitFirebaseContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.initFirebase(this);
        // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller suspends as well;
        // any other outcome is wrapped in a new Result object.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result<>(outcome);
    }
}
