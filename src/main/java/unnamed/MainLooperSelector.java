/*
 * Singleton supplier that returns the Android main-thread checker when Looper.getMainLooper() is
 * non-null, and the default checker otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainLooperSelector extends Lambda implements Function0 {
   public static final MainLooperSelector INSTANCE = new MainLooperSelector(0);

   public final Object invoke() {
      Object result;
      if (Looper.getMainLooper() != null) {
         result = AndroidMainThreadChecker.INSTANCE;
      } else {
         result = DefaultMainThreadChecker.INSTANCE;
      }
      return result;
   }

   public MainLooperSelector(int arity) {
      super(arity);
   }

}
