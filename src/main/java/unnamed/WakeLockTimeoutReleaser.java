/*
 * Runnable that, while holding the holder's lock, force-releases a wake lock that is still held
 * when it runs, and logs an error with the holder's tag.
 */
package unnamed;

import android.util.Log;

public final class WakeLockTimeoutReleaser implements Runnable {
  public final WakeLockHolder wakeLock;

  public WakeLockTimeoutReleaser(WakeLockHolder wakeLock) {
    this.wakeLock = wakeLock;
  }

  @Override
  public final void run() {
    // Holding wakeLock.lock keeps the check and both releases from interleaving with other code
    // that synchronizes on the same lock.
    synchronized (wakeLock.lock) {
      if (wakeLock.isHeld()) {
        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
        wakeLock.release();
        if (wakeLock.isHeld()) {
          // Still held after one release: reset the count and release completely.
          wakeLock.referenceCount = 1;
          wakeLock.releaseAll();
        }
      }
    }
  }
}
