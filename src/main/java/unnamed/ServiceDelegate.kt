/*
 * Implements three unrelated interfaces with stateless methods: acquiring a DRM handle for a
 * scheme UUID, building an instance from a dependency container, and delivering event callbacks.
 */
package unnamed

import android.media.UnsupportedSchemeException
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.util.UUID

public class ServiceDelegate : InstanceFactory, MediaDrmHandle.Factory, EventSource.Dispatcher {
    /** Opens the platform DRM for [uuid], falling back to a no-op DRM when that fails. */
    override fun acquire(uuid: UUID): MediaDrmHandle {
        // The inner try turns any construction failure into DrmUnsupportedException, so one outer
        // handler logs it and falls back.
        try {
            try {
                return PlatformMediaDrm(uuid)
            } catch (e: UnsupportedSchemeException) {
                throw DrmUnsupportedException(e)
            } catch (e: Exception) {
                throw DrmUnsupportedException(e)
            }
        } catch (e: DrmUnsupportedException) {
            LogUtil.log("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
            return NoOpMediaDrm()
        }
    }

    override fun create(container: DependencyContainer): Any = FirebaseSessionsRegistrar.B(container)

    /**
     * Ignores source and flag and calls onEvent on the calling thread.
     */
    override fun dispatch(callback: EventSource.Callback, source: EventSource, flag: Boolean) {
        callback.onEvent()
    }
}
