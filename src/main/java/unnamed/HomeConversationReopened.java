/*
 * Singleton event marker holding a fixed name string. Every instance of the class is equal to
 * every other, with a constant hash and a fixed toString that matches that rule.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HomeConversationReopened extends NamedAttributes {
   @NotNull
   public static final HomeConversationReopened INSTANCE = new HomeConversationReopened("home.conversation.re_opened");

   public HomeConversationReopened(String value) {
      super(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeConversationReopened)) {
         return false;
      } else {
         // Any two instances are equal, even ones built with different strings.
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -517032212;
   }

   @Override
   @NotNull
   public final String toString() {
      return "HomeConversationReopened";
   }
}
