/*
 * Bundles a title text, an optional profile action and an info type.
 */
package unnamed

data class ProfileInfoData(
    val title: UiText,
    val profileAction: ProfileAction?,
    val profileInfoType: TooltipAction
)
