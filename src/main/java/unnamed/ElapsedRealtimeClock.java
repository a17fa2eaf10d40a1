/*
 * Reports milliseconds since boot, including sleep, unaffected by wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements ClockSource {
    @Override
    public final long currentMillis() {
        return SystemClock.elapsedRealtime();
    }
}
