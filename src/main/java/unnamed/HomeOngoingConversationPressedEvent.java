/*
 * Named event carrying one attribute, has_unread_messages, set from the constructor flag.
 */
package unnamed;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class HomeOngoingConversationPressedEvent extends NamedAttributes {
   public final boolean hasUnreadMessages;

   public HomeOngoingConversationPressedEvent(boolean hasUnreadMessages) {
      super("home.ongoing_conversations.conversation_pressed", MapUtils.mapOf(new Pair<>("has_unread_messages", Boolean.valueOf(hasUnreadMessages))));
      this.hasUnreadMessages = hasUnreadMessages;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality and hash use only the flag; the name is fixed and the map follows from the flag,
      // so equal flags mean equal events.
      if (this != other) {
         if (!(other instanceof HomeOngoingConversationPressedEvent)) {
            return false;
         }

         HomeOngoingConversationPressedEvent event = (HomeOngoingConversationPressedEvent)other;
         if (this.hasUnreadMessages != event.hasUnreadMessages) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.hasUnreadMessages);
   }

   @Override
   @NotNull
   public final String toString() {
      // Prints as HomeOngoingConversationPressed(hasUnreadMessages=true) for a true flag.
      return new StringBuilder("HomeOngoingConversationPressed(hasUnreadMessages=").append(this.hasUnreadMessages).append(")").toString();
   }
}
