package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ObserveUiStateCollector(
    val fragment: ChatFragment
) : FlowCollector<Boolean> {
    /**
     * The emitted value is ignored: every event shows the same no-internet dialog, with
     * dialog id 2.
     */
    override suspend fun emit(value: Boolean) {
        fragment.showInfoDialog(
            CommonDialogData(
                title = ResourceText(R.string.doktor_general_no_internet_title),
                description = ResourceText(R.string.doktor_general_no_internet_description),
                negativeButtonText = ResourceText(R.string.doktor_general_no_internet_button),
                icon = R.drawable.ic_error,
            ),
            dialogId = 2
        )
    }
}
