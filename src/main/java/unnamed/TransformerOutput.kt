package unnamed

/**
 * What a conversation event can give back from ChatStore.process: a reply, or an undo of the
 * event's message.
 */
sealed class TransformerOutput {
    data object Reply : TransformerOutput()

    data object Undo : TransformerOutput()
}
