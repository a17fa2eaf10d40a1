package unnamed

/**
 * Maps a message to its key; INSTANCE is shared because it holds no state.
 */
class ValueExtractor(arity: Int) : BaseLambda<Any?>(arity), (ChatMessage) -> Any? {
    override fun invoke(fu: ChatMessage): Any? = fu.key

    companion object {
        @JvmField
        val INSTANCE = ValueExtractor(1)
    }
}
