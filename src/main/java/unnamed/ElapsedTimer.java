/*
 * Counts the seconds elapsed since a start time and exposes the count as a read-only state flow.
 * start seeds the count from the wall clock, then schedules a timer that adds one every second.
 * The timer task holds the owner only weakly and cancels its timer once the owner has been
 * collected. While a timer is set, further start calls do nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class ElapsedTimer {

   @NotNull
   public final MutableStateFlow elapsedSeconds;
   @NotNull
   public final StateFlow elapsedSecondsFlow;
   /**
    * Null until the first start call.
    */
   public Timer timer;

   public ElapsedTimer() {
      MutableStateFlow seconds = StateFlowKt.MutableStateFlow(0L);
      this.elapsedSeconds = seconds;
      this.elapsedSecondsFlow = FlowKt.asStateFlow(seconds);
   }

   public final void start(final long startMillis) {
      Timer current = this.timer;
      if (current == null) {
         // Example: a start 2500 ms ago seeds 2 seconds; a start time in the future is clamped to
         // 0.
         Long seconds = TimeUnit.MILLISECONDS.toSeconds(Math.max(System.currentTimeMillis() - startMillis, 0L));
         this.elapsedSeconds.setValue(seconds);
         // The timer thread is not a daemon, so it keeps running until cancelled.
         Timer newTimer = new Timer(false);
         // The first tick runs at once, so the seeded value is already raised by one.
         newTimer.schedule(tick(new WeakReference<ElapsedTimer>(this), newTimer), 0L, 1000L);
         this.timer = newTimer;
      }
   }

   private static TimerTask tick(final WeakReference<ElapsedTimer> owner, final Timer timer) {
      return new TimerTask() {
         @Override
         public final void run() {
            ElapsedTimer target = owner.get();
            if (target == null) {
               timer.cancel();
               return;
            }
            MutableStateFlow state = target.elapsedSeconds;
            state.setValue(((Number) state.getValue()).longValue() + 1L);
         }
      };
   }
}
