/*
 * Singleton function reference to System.currentTimeMillis; invoking it returns the current
 * wall-clock time in milliseconds, boxed as a Long. The constructor arguments record arity 0, the
 * owner class, the name and the JVM signature ()J.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimeSource$Clock extends FunctionReferenceImpl implements Function0 {
   public static final TimeSource$Clock INSTANCE;

   static {
      INSTANCE = new TimeSource$Clock(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
   }

   @Override
   public final Object invoke() {
      return System.currentTimeMillis();
   }

   public TimeSource$Clock(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
