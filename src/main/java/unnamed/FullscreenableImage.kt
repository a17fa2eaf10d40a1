package unnamed

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image the full-screen viewer pages through: the key it is opened by, and its uri, which
 * may be null.
 */
@Parcelize
data class FullscreenableImage(val key: String, val uri: Uri?) : Parcelable, Viewable
