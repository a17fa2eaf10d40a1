/*
 * Fills a LazyListScope with one item per entry in snapshot.items. ListIndexLambda over
 * ConversationContentType.INSTANCE gives each item's content type, and ConversationItemsContent,
 * which also holds viewModel, renders it.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Conversation list content.
 * @property snapshot list state whose items are shown
 */
class ConversationListContent(
    private val snapshot: IConversationListModel.ConversationListSnapshot,
    private val viewModel: IConversationListModel,
) : ArityLambda(1), Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val conversationItems: List<ConversationItem2> = snapshot.items
        val size = conversationItems.size
        val contentType = ListIndexLambda(1, conversationItems, ConversationContentType.INSTANCE)
        val itemContent = ConversationItemsContent(conversationItems, viewModel)
        // The count is fixed when invoke runs. The null key makes the list use item positions as
        // keys.
        scope.items(
            size,
            null,
            contentType,
            ComposableItemLambda(-632812321, true, itemContent)
        )
    }


}
