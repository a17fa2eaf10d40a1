/*
 * A multi-purpose callback whose type field selects what onResult does. Type 1 enables a tracking
 * feature. Any other type starts auto-logging at most once and schedules polling every 500 ms.
 * Static helpers map network subtype codes 1 to 4 to lowercase names or uppercase labels, and
 * append four values to a builder. The apply and invoke methods serve the other implemented
 * interfaces.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkTypeRecorder implements FeatureCheck.Callback, Transformer, Updater.Listener {
   public final int type;

   public NetworkTypeRecorder(int type) {
      this.type = type;
   }

   /**
    * Ignores all its arguments and sets type 3, which onResult handles in the default branch.
    */
   public NetworkTypeRecorder(PlaybackEventListener.EventTime trace, int i, long base, long currentTimestamp) {
      this.type = 3;
   }

   /**
    * Codes outside 1 to 4 reach throw null and fail with a NullPointerException, unlike
    * subtypeLabel.
    */
   public static String subtypeName(int i) {
      switch (i) {
         case 1:
            return "slow_2g";
         case 2:
            return "2g";
         case 3:
            return "3g";
         case 4:
            return "4g";
         default:
            throw null;
      }
   }

   /**
    * Unknown codes return the literal text "null" instead of throwing; for example, 5 yields that
    * four-letter string.
    */
   public static String subtypeLabel(int i) {
      switch (i) {
         case 1:
            return "SLOW_2G";
         case 2:
            return "2G";
         case 3:
            return "3G";
         case 4:
            return "4G";
         default:
            return "null";
      }
   }

   /**
    * Appends the values in order, with the boolean written as true or false; for example, "a=",
    * "b", true and ";" append a=btrue;.
    */
   public static void appendParts(StringBuilder stringBuilder, String first, String second, boolean flag, String last) {
      stringBuilder.append(first);
      stringBuilder.append(second);
      stringBuilder.append(flag);
      stringBuilder.append(last);
   }

   @Override
   public void onResult(boolean z) {
      switch(type) {
         case 1:
            if (z) {
               TrackingFeature trackingFeature = TrackingFeature.INSTANCE;
               // Once CrashShieldHandler marks the feature as crashing, it is skipped. Any
               // Throwable from start goes to the handler instead of propagating.
               if (CrashShieldHandler.isObjectCrashing(TrackingFeature.class)) {
                  break;
               }

               try {
                  TrackingFeature.enabled = true;
                  TrackingFeature.INSTANCE.start();
               } catch (Throwable e) {
                  CrashShieldHandler.handleThrowable(e, TrackingFeature.class);
               }
            }
            break;
         default:
            if (z) {
               AtomicBoolean started = AutoLogger.started;
               // getAndSet(true) lets only the first true result since the flag was last false run
               // the start-up body; the class lock serializes concurrent callers.
               synchronized (AutoLogger.class) {
                  if (!CrashShieldHandler.isObjectCrashing(AutoLogger.class)) {
                     try {
                        if (!AutoLogger.started.getAndSet(true)) {
                           FacebookSdk contextProvider = FacebookSdk.INSTANCE;
                           if (FeatureFlags.isEnabled()) {
                              AutoLogger.enable();
                           }

                           int counter = PollingScheduler.counter;
                           if (!CrashShieldHandler.isObjectCrashing(PollingScheduler.class)) {
                              try {
                                 // Zero initial delay, then 500 ms between the end of one run and
                                 // the start of the next.
                                 PollingScheduler.executor.scheduleWithFixedDelay(PollingScheduler.task, 0L, 500L, TimeUnit.MILLISECONDS);
                              } catch (Throwable e) {
                                 CrashShieldHandler.handleThrowable(e, PollingScheduler.class);
                              }
                           }
                        }
                     } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, AutoLogger.class);
                     }
                  }
               }
            }
            break;
      }
   }

   @Override
   public Object apply(Object sessionManager) {
      return ResultSource.from(((SessionManager)sessionManager).state);
   }

   @Override
   public void invoke(Object eventRepository) {
      ((PlaybackEventListener)eventRepository).getClass();
   }
}
