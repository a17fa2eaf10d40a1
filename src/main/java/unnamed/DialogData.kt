/*
 * Serializable dialog content. By default it has an error icon, an understood button, no negative
 * button and no theme override.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import java.io.Serializable

data class DialogData(
    val title: UiText,
    val description: UiText,
    @DrawableRes val icon: Int? = R.drawable.ic_error,
    val positiveButtonText: UiText = UiText.ResourceText(R.string.understood),
    val negativeButtonText: UiText? = null,
    @StyleRes val overrideThemeResId: Int? = null
) : Serializable
