package unnamed

internal class SelectionEventLambda(
    private val host: ConversationListModel,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val p1 = p1 as String
        // p1 must be a String; it is handled as a search event.
        val action = ConversationListModel.UiEvent.SearchEvent(p1)
        host.handleEvent(action)
    }
}
