/*
 * Continuation holding the saved state of the suspending textInputSession call on the interceptor.
 * On resume it stores the result and sets the sign bit of resultFlags to mark a resume. It then
 * re-enters textInputSession with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.ui.platform.ChainedPlatformTextInputInterceptor", f = "PlatformTextInputModifierNode.kt", l = 225, m = "textInputSession")
public final class TextInputSessionContinuation extends ContextContinuation {
  public Object result;
  public int resultFlags;
  public final CoroutineRunner interceptor;

  public TextInputSessionContinuation(CoroutineRunner interceptor, Continuation<? super TextInputSessionContinuation> continuation) {
    super((Continuation) continuation);
    this.interceptor = interceptor;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object value) {
    this.result = value;
    // The sign bit is the resume marker; the lower bits are left as they were.
    this.resultFlags |= Integer.MIN_VALUE;
    this.interceptor.textInputSession(null, null, this);
    // Always reports suspended and discards what textInputSession returned.
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}
