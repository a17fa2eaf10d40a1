/*
 * Adapts a list-of-ids callback into a ChatBotMultipleChoiceReplyClick event that carries the
 * message's parentId and created time.
 */
package unnamed

private class IdsListHandler(
    private val handler: (ChatEvent2) -> Unit,
    private val idSource: ChatMessage.MultipleChoiceMessage,
) : Function1<List<String>, Unit> {

    override fun invoke(ids: List<String>) {
        handler(
            ChatEvent2.ChatBotMultipleChoiceReplyClick(idSource.parentId, ids, created = idSource.created),
        )
    }
}
