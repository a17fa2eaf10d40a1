/*
 * Shared constant list of two conversation states, CLOSED then ARCHIVED, built once when the class
 * loads.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ClosedArchivedStatuses {
   @NotNull
   public static final List<ConversationState> statuses = CollectionsKt.listOf(new ConversationState[]{ConversationState.CLOSED, ConversationState.ARCHIVED});
}
