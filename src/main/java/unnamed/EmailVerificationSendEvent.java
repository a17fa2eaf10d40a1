/*
 * Named event held as one shared instance built with a fixed dotted name. Every instance equals
 * every other and all share one constant hash, so equals and hashCode agree, and toString returns
 * a short label instead of the name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmailVerificationSendEvent extends NamedAttributes {

   @NotNull
   public static final EmailVerificationSendEvent INSTANCE = new EmailVerificationSendEvent("session.signup.email_verification_send_again_pressed");


   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EmailVerificationSendEvent)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 2058743159;
   }

   @NotNull
   @Override
   public final String toString() {
      return "SessionEmailVerificationSend";
   }

   public EmailVerificationSendEvent(String name) {
      super(name);
   }
}
