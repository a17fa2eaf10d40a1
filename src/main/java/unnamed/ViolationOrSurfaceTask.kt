/*
 * A Runnable whose behaviour depends on mode. For 0 it logs the violation under the target name
 * and then throws it. For any other mode it installs a new SurfaceTexture and Surface in a
 * SurfaceHolderState and notifies its listeners.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import androidx.fragment.app.strictmode.Violation

class ViolationOrSurfaceTask(private val target: Any, private val mode: Int, private val payload: Any) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target as String}", payload as Violation)
            }
            else -> {
                // The new texture and surface are installed, and listeners are told, before the
                // old ones are released, so listeners switch over first.
                val surfaceState = target as SurfaceHolderState
                val oldTexture = surfaceState.texture
                val oldSurface = surfaceState.surface

                val newTexture = payload as SurfaceTexture
                val newSurface = Surface(newTexture)
                surfaceState.texture = newTexture
                surfaceState.surface = newSurface
                surfaceState.listeners.forEach { it.onSurfaceChanged(newSurface) }

                oldTexture?.release()
                oldSurface?.release()
                return
            }
        }
        // Reached only when mode is 0, because the other branch returns.
        throw payload as Violation
    }
}
