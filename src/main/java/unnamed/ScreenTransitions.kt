package unnamed

/**
 * The transition a dialog screen is shown with (its transitionType): the select-profile-to-list
 * sheet slides up from the bottom.
 */
enum class ScreenTransitions {
    SelectProfileToList,
}
