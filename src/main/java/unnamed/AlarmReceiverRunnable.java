/*
 * Runnable for the datatransport alarm receiver; running it only reads that receiver class's
 * static int field into a local variable.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmReceiverRunnable implements Runnable {
    @Override
    public final void run() {
        // Only reads the receiver's static field.
        int repeatDelayMs = AlarmManagerSchedulerBroadcastReceiver.value;
    }
}
