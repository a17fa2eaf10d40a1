/*
 * Calls onMainThread on every registered listener, but only when invoked on the main thread; any
 * other thread gets an IllegalStateException before any listener runs.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadNotifier implements Notifiable
{
   public final HashSet listeners = new HashSet();

   public final void notifyListeners()
   {
      // The main thread is looked up once from the main Looper and cached in
      // MainThreadUtils.thread for later calls.
      if (MainThreadUtils.thread == null) {
         MainThreadUtils.thread = Looper.getMainLooper().getThread();
      }

      if (Thread.currentThread() == MainThreadUtils.thread)
      {

         Iterator iterator = listeners.iterator();

         while (iterator.hasNext()) {
            Object next = iterator.next();

            MainThreadListener listener = (MainThreadListener) next;
            listener.onMainThread();
         }

      } else {
         throw new IllegalStateException("Must be called on the Main thread.");
      }
   }
}
