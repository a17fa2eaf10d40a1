/*
 * Implements ClockSource by forwarding each time query to SystemClock or System, and makes
 * handlers by wrapping a platform Handler on the given looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class SystemClockSource implements ClockSource {
  /**
   * @see SystemClock#elapsedRealtime()
   */
  @Override
  public long elapsedRealtimeMillis() {
    // Includes time spent in deep sleep, unlike uptimeMillis.
    return SystemClock.elapsedRealtime();
  }

  /**
   * @see System#nanoTime()
   */
  @Override
  public long nanoTime() {
    return System.nanoTime();
  }

  /**
   * @see SystemClock#uptimeMillis()
   */
  @Override
  public long uptimeMillis() {
    return SystemClock.uptimeMillis();
  }

  /**
   * @see System#currentTimeMillis()
   */
  @Override
  public long currentTimeMillis() {
    // Wall-clock time, which can jump when the user or the network changes the clock.
    return System.currentTimeMillis();
  }

  /**
   * @see Handler
   */
  @Override
  public HandlerWrapper newHandler(Looper looper, Handler.Callback callback) {
    return new HandlerWrapper(new Handler(looper, callback));
  }
}
