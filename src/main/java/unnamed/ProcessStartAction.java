/*
 * Runs an action chosen by kind: kind 0 gives the process start on the System.nanoTime scale, and
 * other kinds report a click at target's current row position to its listener.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.os.Process;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProcessStartAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ProcessStartAction(final int kind, final Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                ((ComposeViewHolder)target).listener.onItemClick(((ComposeViewHolder)target).getBindingAdapterPosition());
                return Unit.INSTANCE;
            }
            case 0: {
                // Process.getStartElapsedRealtime needs API 24; earlier devices get StartupClock's
                // stored value.
                if (((SdkVersionProvider)target).getSdkVersion() >= 24) {
                    long k = SystemClock.elapsedRealtime();
                    long n = Process.getStartElapsedRealtime();
                    // Subtracts the time since process start from now; a start 500 ms ago gives
                    // nanoTime minus 500,000,000.
                    return System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(k - n);
                }
                return StartupClock.fallbackStartNanos;
            }
        }
    }
}
