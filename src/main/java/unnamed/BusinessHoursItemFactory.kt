/*
 * Reducer that puts a visible error dialog into the state, with the reminder's open-times text as
 * its description and OK and support button labels; copy keeps every other field unchanged.
 */
package unnamed

class BusinessHoursItemFactory(
    private val businessHours: BusinessHoursReminder
) : (SubcategoryUiDialogStates) -> SubcategoryUiDialogStates {
    override fun invoke(it: SubcategoryUiDialogStates): SubcategoryUiDialogStates {
        val dialogData = CommonDialogData(
            title = UiText.ResourceText(R.string.error_dialog_title),
            description = UiText.PlainText(businessHours.openTimesDescription),
            icon = R.drawable.ic_triangle_exclamation,
            positiveButtonText = UiText.ResourceText(R.string.error_dialog_ok),
            negativeButtonText = UiText.ResourceText(R.string.error_dialog_support)
        )
        return it.copy(errorDialogState = VisibilityState.VisibleState(dialogData))
    }
}
