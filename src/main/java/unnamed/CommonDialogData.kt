/*
 * Serializable description of a dialog, where only title and description must be given.
 */
package unnamed

import java.io.Serializable

data class CommonDialogData @JvmOverloads constructor(
    val title: UiText,
    val description: UiText,
    val icon: Int? = R.drawable.ic_warning_24dp,
    val positiveButtonText: UiText = UiText.ResourceText(2131952084),
    val negativeButtonText: UiText? = null,
    val dialogType: DialogType = DialogType.INFO,
    val overrideThemeResId: Int? = null,
) : Serializable
