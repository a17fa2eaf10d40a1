package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The surface texture in use, the surface made from it, and the listeners told when a new surface
 * replaces the old one.
 */
class SurfaceHolderState {
    var texture: SurfaceTexture? = null
    var surface: Surface? = null
    val listeners = CopyOnWriteArrayList<Listener>()

    fun interface Listener {
        fun onSurfaceChanged(surface: Surface)
    }
}
