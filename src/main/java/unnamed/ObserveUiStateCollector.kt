package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ObserveUiStateCollector(
    val fragment: ChatFragment
) : FlowCollector<Boolean> {
    /**
     * The emitted value is ignored: every event shows the same no-internet dialog, with
     * backButtonTaskType 2.
     */
    override suspend fun emit(value: Boolean) {
        fragment.showInfoDialog(
            CommonDialogData(
                title = ResourceText(message = R.string.doktor_general_no_internet_title),
                description = ResourceText(message = R.string.doktor_general_no_internet_description),
                negativeButtonText = ResourceText(message = R.string.doktor_general_no_internet_button),
                icon = ResourceText(message = R.string.doktor_icon_error),
            ),
            backButtonTaskType = 2
        )
    }
}
