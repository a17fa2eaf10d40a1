/*
 * Cancellation callback: given the cause, it runs onCancel, closes the continuation's channel with
 * that cause, then drains the channel, handing each leftover value together with the cause to
 * onUndelivered.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CancelHandler extends Lambda implements Function1 {
  public final Function1<Throwable, Unit> onCancel;
  public final PendingContinuation<Object> continuation;
  public final Function2<Object, Throwable, Unit> onUndelivered;

  public CancelHandler(ClickHandler3 onCancel, PendingContinuation continuation, UndeliveredHandler onUndelivered) {
    super(1);
    this.onCancel = onCancel;
    this.continuation = continuation;
    this.onUndelivered = (Function2)onUndelivered;
  }

  @Override
  public final Object invoke(Object obj) {
    Throwable it = (Throwable)obj;
    this.onCancel.invoke(it);
    this.continuation.channel.close(it, false);
    // Loops until poll yields null or a ReceiveResult.Failed, which is mapped to null; any other
    // value goes to onUndelivered, so u stays null only in that stop case.
    while (true) {
      Object v = this.continuation.channel.poll();
      Unit u = null;
      if (v instanceof ReceiveResult.Failed) {
        v = null;
      }

      if (v != null) {
        this.onUndelivered.invoke(v, it);
        u = Unit.INSTANCE;
      }

      if (u == null) {
        return Unit.INSTANCE;
      }
    }
  }
}
