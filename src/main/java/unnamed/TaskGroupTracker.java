/*
 * Counts the outcomes of a fixed number of tasks and completes one CompletableTask once successes,
 * failures and cancellations together reach that number. All three listener callbacks update the
 * counts under one lock and then call checkComplete, which relies on that lock being held. This
 * keeps the counts consistent when the outcome is decided.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;

public final class TaskGroupTracker<T> implements SuccessListener, OnFailureListener, OnCanceledListener {
   public final Object lock = new Object();
   public final CompletableTask completion;
   public int cancelCount;
   public int failureCount;

   public boolean cancelled;
   public Exception lastException;
   public final int totalCount;
   public int successCount;

   public TaskGroupTracker(int totalTasks, CompletableTask completion) {
      this.totalCount = totalTasks;
      this.completion = completion;
   }

   public final void checkComplete() {
      int finished = this.successCount + this.failureCount + this.cancelCount;
      int total = this.totalCount;
      if (finished == total) {
         Exception e = this.lastException;
         CompletableTask task = this.completion;
         // Failure takes precedence over cancellation, and cancellation over success. For example,
         // 3 tasks with 1 failure, 1 cancel and 1 success end in an ExecutionException reading "1
         // out of 3 underlying tasks failed".
         if (e != null) {
            task.setException(new ExecutionException(this.failureCount + " out of " + total + " underlying tasks failed", this.lastException));
            return;
         }
         if (this.cancelled) {
            task.setCanceled();
            return;
         }
         task.setResult(null);
      }
   }

   @Override
   public final void onCanceled() {
      synchronized(this.lock) {
         ++this.cancelCount;
         this.cancelled = true;
         this.checkComplete();
      }
   }

   @Override
   public final void onFailure(@NonNull Exception e) {
      Object lock = this.lock;
      synchronized(lock) {
         ++this.failureCount;
         this.lastException = e;
         this.checkComplete();
      }
   }

   @Override
   public final void onSuccess(Object ignored) {
      Object lock = this.lock;
      synchronized(lock) {
         ++this.successCount;
         this.checkComplete();
      }
   }
}
