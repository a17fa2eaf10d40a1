/*
 * A function object that sends each SuggestionItem it receives to the view model as a
 * SelectedEvent.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class ModelSubmitter(val viewModel: ConversationListModel) : Function1<SuggestionItem, Unit> {
    override fun invoke(model: SuggestionItem) {
        viewModel.handleEvent(ConversationListModel.UiEvent.SelectedEvent(model))
    }
}
