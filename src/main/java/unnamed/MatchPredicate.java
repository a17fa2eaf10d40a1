/*
 * A test of a chat message against a list of messages and a listener, in a strict and a lenient
 * form.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface MatchPredicate {

   boolean matches(@NotNull ChatMessageState chatMessageState, @NotNull ArrayList<ChatMessageState> messages, MessageListener3 messageList);

   boolean matchesLenient(ChatMessageState context, @NotNull ArrayList<ChatMessageState> buffer, MessageListener3 messageList);
}
