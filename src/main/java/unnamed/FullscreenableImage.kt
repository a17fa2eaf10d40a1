package unnamed

import android.os.Parcelable

/**
 * One image the full-screen viewer pages through, by the key it is opened by: a conversation's
 * server image or the patient's uploaded answer, each loaded by ViewImageModelFetcher.
 */
sealed interface FullscreenableImage : Parcelable, Viewable {
    val key: String
}
