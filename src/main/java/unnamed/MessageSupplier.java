/*
 * Zero-argument lambda that yields one fixed error message chosen by index; the four shared
 * constants use indices 0 to 3.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageSupplier extends Lambda implements Function0 {

   public static final MessageSupplier READ_CRASH_TRACE_ERROR = new MessageSupplier(0, 0);
   public static final MessageSupplier SDK_INSTANCE_ERROR = new MessageSupplier(0, 1);
   public static final MessageSupplier RUM_LOG_ERROR = new MessageSupplier(0, 2);
   public static final MessageSupplier TELEMETRY_PARAM_ERROR = new MessageSupplier(0, 3);

   public final int index;

   /**
    * The first argument is the Lambda arity, 0 for every constant; the second selects the message.
    */
   public MessageSupplier(int arity, int constructorArg) {
       super(arity);
       index = constructorArg;
   }

   @Override
   public final String invoke() {
       switch (index) {
           case 0:
               return "Failed to read crash trace stream.";
           case 1:
               return "Cannot create SDK instance ID, stopping SDK initialization.";
           case 2:
               return "RUM feature received a log event with stacktrace where mandatory message field is either missing or has a wrong type.";
           // Every index other than 0, 1 and 2 lands here, so TELEMETRY_PARAM_ERROR with index 3
           // and any out-of-range index both get this text.
           default:
               return "One of the mandatory parameters for core configuration telemetry reporting is either missing or have a wrong type.";
       }
   }
}
