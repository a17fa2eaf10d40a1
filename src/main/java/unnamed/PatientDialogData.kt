/*
 * Serializable dialog contents: title and description are required, the rest have defaults, with
 * no negative button or theme override unless given.
 */
package unnamed

import androidx.annotation.StyleRes
import java.io.Serializable

data class PatientDialogData(
    val title: UiText,
    val description: UiText,
    val icon: Int? = R.drawable.ic_medical_info_24,
    val positiveButtonText: UiText = UiText.ResourceText(R.string.label_ok),
    val negativeButtonText: UiText? = null,
    @StyleRes val overrideThemeResId: Int? = null,
) : Serializable
