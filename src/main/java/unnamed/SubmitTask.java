/*
 * Callable that wraps the captured task and completer in a CompletingTask and submits it to the
 * owner executor's delegate, returning whatever that submit returns.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SubmitTask implements Callable {
   public final DelegatingExecutor owner;
   public final Callable task;
   public final DelegatingFuture.Completer callback;

   public SubmitTask(DelegatingExecutor owner, Callable task, DelegatingFuture.CompleterImpl callback) {
      this.owner = owner;
      this.task = task;
      this.callback = callback;
   }

   @Override
   public final Object call() {
      DelegatingExecutor executor = this.owner;
      CompletingTask completingTask = new CompletingTask(this.task, 1, this.callback);
      return executor.delegate.submit(completingTask);
   }
}
