/*
 * Copies the dialog states with the error dialog visible, showing dialog data converted from the
 * generic error outcome.
 */
package unnamed

internal class ReplaceValueLambda(val source: CreateConversationUseCase.Outcome.ErrorGeneric) :
	Function1<SubcategoryUiDialogStates, SubcategoryUiDialogStates>
{
	override fun invoke(it: SubcategoryUiDialogStates) = it.copy(errorDialogState = VisibilityState.VisibleState(source.error.toDialogData()))
}
