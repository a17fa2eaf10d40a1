package unnamed

class ActionSender(
    val viewmodel: BannerViewModel,
) : () -> Unit {
    /**
     * Only ever dismisses the banner and holds no state of its own.
     */
    override fun invoke() {
        viewmodel.dismiss()
    }
}
