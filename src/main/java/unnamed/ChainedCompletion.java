/*
 * Completion callback that runs a list of cleanup handlers on one BoundsNode.Entry with a shared
 * cancel flag, holds one handler back to run after the rest, then reads a completion value.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedCompletion extends Lambda implements Function1 {
  public final List<CleanupHandler> handlers;
  public final CleanupHandler skipHandler; // nullable
  public final boolean isCancelled;
  public final ReadableValue<Unit> completion;

  public ChainedCompletion(ArrayList handlers, CleanupHandler skipHandler, boolean isCancelled, ReadableValue completion) {
    super(1);
    this.handlers = handlers;
    this.skipHandler = skipHandler;
    this.isCancelled = isCancelled;
    this.completion = completion;
  }

  @Override
  public final Object invoke(Object params) {
    BoundsNode.Entry value = (BoundsNode.Entry)params;
    // Size is read once, so handlers added during the loop are not run; the identity check skips
    // every occurrence of skipHandler, which then runs once below when non-null, even if it is
    // absent from the list.
    int count = this.handlers.size();

    for(int i = 0; i < count; ++i) {
      CleanupHandler handler = (CleanupHandler)this.handlers.get(i);
      if (handler != this.skipHandler) {
        handler.handle(value, this.isCancelled);
      }
    }

    // The skipped handler runs last
    if (this.skipHandler != null) {
      this.skipHandler.handle(value, this.isCancelled);
    }

    this.completion.getValue();
    return Unit.INSTANCE;
  }
}
