/*
 * Continuation that lets a result arrive either before or after its caller suspends, settling the
 * race through an atomic decision field updated with compare-and-set. afterCompletion and
 * afterResume share a single path. Decision 0 means undecided, 1 means the caller has suspended,
 * and 2 means the result came first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeOnceContinuation<T> extends ContinuationImpl<T> {
   public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class,
         "_decision$volatile");
   private volatile int _decision$volatile;

   public ResumeOnceContinuation() {
      super(null, null);
      throw new NullPointerException();
   }

   @Override
   public final void afterCompletion(Object value) {
      this.afterResume(value);
   }

   @Override
   public final void afterResume(Object value) {
      AtomicIntegerFieldUpdater updater;
      do {
         updater = DECISION_UPDATER;
         // On 0, the loop tries to switch to 2; if the compare-and-set fails because the other
         // side changed the decision, it rereads. Any value other than 0 or 1 means a second
         // resume, which throws.
         int decision = updater.get(this);
         if (decision != 0) {
            if (decision != 1) {
               throw new IllegalStateException("Already resumed".toString());
            }
            // the caller already suspended, so dispatch the result to it
            UiUtils.resumeCancellable(IntrinsicsUtils.intercepted(this.continuation), ResultUtils.fromState(value), null);
            return;
         }
      } while (!updater.compareAndSet(this, 0, 2));
   }

   public ResumeOnceContinuation(ContinuationHandle completion, CoroutineContext context) {
      super(completion, context);
   }
}
