/*
 * Maps a theme and resource id to an ImageVector with its config flags, held weakly so the garbage
 * collector may reclaim entries.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

class ImageVectorCache {
    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    )

    data class Key(
        val theme: Resources.Theme,
        val id: Int
    )

    val cache: HashMap<Key, WeakReference<ImageVectorEntry>> = HashMap()
}
