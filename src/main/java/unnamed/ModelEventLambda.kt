package unnamed

class ModelEventLambda(
    @JvmField val viewModel: ConversationListModel,
) : BaseLambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(model: Any?): Any? {
        // An argument of any other type throws ClassCastException.
        viewModel.onEvent(
            ConversationListModel.Event.SuggestionSelected(
                model as ViewSuggestedPrescription
            )
        )
        return Unit
    }
}
