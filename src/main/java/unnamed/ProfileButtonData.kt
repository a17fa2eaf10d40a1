/*
 * Holds a button's label as UiText, an integer icon, and its ProfileAction.
 */
package unnamed

data class ProfileButtonData(
    val name: UiText,
    val icon: Int,
    val profileAction: ProfileAction
)
