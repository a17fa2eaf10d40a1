package unnamed

class ActionSender(
    val viewmodel: BannerViewModel,
) : () -> Unit {
    /**
     * Only ever sends CloseClicked and holds no state of its own.
     */
    override fun invoke() {
        viewmodel.onAction(BannerViewModel.Action.CloseClicked)
    }
}
