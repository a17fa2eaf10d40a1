/*
 * Holds the resume state for a suspended AndroidComposeView.textInputSession call. invokeSuspend
 * saves the value, flags the label's top bit and calls textInputSession again with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c="androidx.compose.ui.platform.AndroidComposeView", f="AndroidComposeView.android.kt", l={590}, m="textInputSession")
public final class TextInputSessionContinuation2 extends ContextContinuation {
  public Object result;
  public int label;
  public final AndroidComposeView view;

  public TextInputSessionContinuation2(AndroidComposeView view, Continuation<? super TextInputSessionContinuation2> $completion) {
    super((Continuation) $completion);
    this.view = view;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    view.textInputSession(null, this);
    // Whatever textInputSession returns, this always reports COROUTINE_SUSPENDED, so any result
    // has to arrive through a later resume of this continuation.
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}
