/*
 * A cancellation exception that does not record a stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class NoStackCancellationException extends CancellationException {
   public NoStackCancellationException(String message) {
      super(message);
   }

   @NotNull
   public Throwable fillInStackTrace() {
      // Installing a shared empty trace avoids walking the stack whenever such an exception is
      // created.
      this.setStackTrace(MiscUtils2.EMPTY_STACK_TRACE);
      return (Throwable)this;
   }
}
