/*
 * Looks up once, at class load, the thread id of Android's main looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadInfo {
   public static final long mainThreadId;

   public static final int NONE;

   static {

      NONE = 0;
      LazyFactory.create(MainLooperSelector.INSTANCE);
      long threadId;
      try {
         Looper mainLooper = Looper.getMainLooper();
         threadId = mainLooper.getThread().getId();
      } catch (Exception e) {
         // Any failure, such as a null main looper, leaves the id at -1.
         threadId = -1L;
      }

      mainThreadId = threadId;
   }
}
