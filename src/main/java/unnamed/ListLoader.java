/*
 * A loader that keeps the last list passed to deliverResult and hands it to the registered
 * listener. It uses deliverOnMain when the current looper is the main looper and deliverAsync
 * otherwise. Starting with a cached list delivers that list again without loading. Starting
 * without one cancels any running load and forces a fresh one with a new LoadTask. Results are
 * cached even when no listener is registered, so a later start can deliver them.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.List;

public final class ListLoader extends BaseLoader {
   public List cachedList;
   public final ListCallbackSource callback;

   public ListLoader(Context context, ListCallbackSource callback) {
      // Only the application context is passed to the base class, not the context given here.
      super(context.getApplicationContext());
      this.callback = callback;
   }

   @Override
   public final void onStartLoading() {
      List cached = this.cachedList;
      if (cached != null) {
         ListCallbacks.Callback listener = (ListCallbacks.Callback)this.listener;
         if (listener != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
               listener.deliverOnMain(cached);
            } else {
               listener.deliverAsync(cached);
            }
         }
      } else {
         this.cancel();
         this.task = new LoadTask();
         this.forceLoad();
      }

   }

   @Override
   public final void deliverResult(Object result) {
      List list = (List)result;
      this.cachedList = list;
      ListCallbacks.Callback listener = (ListCallbacks.Callback)this.listener;
      if (listener != null) {
         Looper looper = Looper.myLooper();
         if (looper == Looper.getMainLooper()) {
            listener.deliverOnMain(list);
         } else {
            listener.deliverAsync(list);
         }
      }

   }
}
