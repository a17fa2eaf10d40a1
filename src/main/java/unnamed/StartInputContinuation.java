/*
 * A coroutine continuation for the suspending startInputMethod call: on resumption it stores the
 * result, marks the label and re-enters startInputMethod with itself, so that call picks up from
 * its saved state.
 */
package unnamed;

import androidx.compose.ui.platform.PlatformTextInputSessionScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.ui.platform.ChainedPlatformTextInputInterceptor$textInputSession$2$scope$1", f = "PlatformTextInputModifierNode.kt", l = 235, m = "startInputMethod")
public final class StartInputContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlatformTextInputSessionScope owner;

    public StartInputContinuation(final PlatformTextInputSessionScope owner, final Continuation<? super StartInputContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // The sign bit tells the re-entered call this continuation is resuming rather than
        // starting fresh, so it is not wrapped again.
        this.label |= Integer.MIN_VALUE;
        this.owner.startInputMethod(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
