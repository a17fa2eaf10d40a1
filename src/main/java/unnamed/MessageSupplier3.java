/*
 * Supplies one of two fixed message strings, chosen by the id given at construction. The two
 * shared constants use ids 0 and 1, and both have arity 0.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MessageSupplier3 extends Lambda implements Function0 {
    public static final MessageSupplier3 SHUTDOWN_HOOK_MESSAGE = new MessageSupplier3(0, 0);
    public static final MessageSupplier3 TELEMETRY_MESSAGE = new MessageSupplier3(0, 1);
    public final int $id;

  public MessageSupplier3(int arity, int $id) {
      super(arity);
      this.$id = $id;
  }

  @Override
  public final Object invoke() {
      switch(this.$id) {
      case 0:
          return "Unable to remove shutdown hook, Runtime is already shutting down";
      // Every id other than 0 reaches this branch, so id 1 and any other value return the
      // telemetry text.
      default:
          return "RUM feature received a telemetry event, but mandatory message field is either missing or has a wrong type.";
      }
  }
}
