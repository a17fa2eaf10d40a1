package unnamed

import androidx.annotation.DrawableRes

/** Where an image comes from: a drawable of the app, a content or web uri, or a web address. */
sealed interface ImageSource {
    data class Resource(@DrawableRes val id: Int) : ImageSource

    data class Uri(val uri: android.net.Uri) : ImageSource

    data class Remote(val imageUrl: String) : ImageSource
}
