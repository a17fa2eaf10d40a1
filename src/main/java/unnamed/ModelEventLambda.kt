/*
 * Forwards a selected item to ConversationListModel as a SelectedEvent. The argument must be a
 * ViewSuggestedPrescription, or the cast throws.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ModelEventLambda(
    @JvmField val viewModel: ConversationListModel,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(model: Any?): Any? {
        viewModel.handleEvent(
            ConversationListModel.UiEvent.SelectedEvent(
                model as ViewSuggestedPrescription
            )
        )
        return Unit
    }
}
