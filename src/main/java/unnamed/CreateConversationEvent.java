/*
 * Models the events for creating a conversation. The one shown case carries the chosen category
 * id, and its equality, hash and text form all come from that id alone, so two events for the same
 * category count as equal.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class CreateConversationEvent {

    public static final class OnCreateConversation extends CreateConversationEvent {
        public final int categoryId;

        public OnCreateConversation(int i) {
            this.categoryId = i;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Null and any other event type are unequal.
            if (!(obj instanceof OnCreateConversation)) {
                return false;
            }
            return this.categoryId == ((OnCreateConversation) obj).categoryId;
        }

        public final int hashCode() {
            return Integer.hashCode(this.categoryId);
        }

        @NotNull
        public final String toString() {
            int i = this.categoryId;
            return StringConcat.finish(new StringBuilder("OnCreateConversation(categoryId="), i, ")");
        }
    }
}
