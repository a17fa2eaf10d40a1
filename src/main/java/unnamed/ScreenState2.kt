package unnamed

/**
 * The my clinic screen: its toolbar title, its tabs, whether the register option shows and whether
 * it is still loading.
 */
data class ScreenState2(
    val toolbarTitle: UiText,
    val tabs: List<Tab>,
    val showCanRegister: Boolean,
    val showLoading: Boolean,
) {
    data class Tab(
        val title: UiText,
        val content: TabContent,
    )

    /**
     * What a tab shows: the user's clinic, a signed listing, no listing, or an unknown state.
     */
    sealed interface TabContent {
        data object UserClinic : TabContent

        data object UserSigned : TabContent

        data object UserNotListed : TabContent

        data object UserUnknown : TabContent
    }
}
