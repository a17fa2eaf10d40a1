package unnamed

/**
 * Each lookup in the container builds a new ChatStore, so its state is not shared.
 *
 * The chat SDK's event hook: each conversation event passes through here with its conversation,
 * and whatever the transformers give back reaches onOutputs. The host app hands no transformer in
 * (CarealotImpl.platformBindings stays unset), so no event gives back an output.
 */
class ChatStore {
    fun process(
        event: ConversationEvent2,
        conversation: CarealotConversation,
        onOutputs: (List<TransformerOutput>) -> Unit,
    ) {
        onOutputs(emptyList())
    }
}
