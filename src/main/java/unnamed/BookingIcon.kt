package unnamed

import androidx.annotation.DrawableRes

/**
 * A list row's icon: a drawable of the app or an image at a URI.
 */
sealed class BookingIcon {

    data class Resource(@DrawableRes val id: Int) : BookingIcon()

    data class Uri(val uri: android.net.Uri) : BookingIcon()
}
