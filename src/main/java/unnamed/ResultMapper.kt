package unnamed

object ResultMapper {
    /**
     * The argument is discarded.
     */
    val unitMapper: (TypedSetter) -> Unit = {}

    /**
     * This throws ClassCastException for states that are not BaseMessage.
     */
    val castMapper: (ChatMessageState) -> BaseMessage = { it as BaseMessage }
}
