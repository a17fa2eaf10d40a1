@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import com.datadog.android.ndk.internal.NdkCrashHandler

/**
 * Runs one task chosen by kind. The payload's type must match that kind, or the cast throws
 * ClassCastException.
 */
class DispatchRunnable16(val kind: Int, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The crash handler reads its crash directory (network and user information, the
                // crash log) itself.
                (payload as NdkCrashHandler).prepareData()
            }

            // A null function in the box is skipped without error.
            1 -> {
                ((payload as ValueBox<*>).value as Function0<*>?)?.invoke()
            }

            // Kind 2 (a video frame buffer's release), 4 and the rest (publisher and subscriber
            // callbacks) are the video SDK's own; the SDK runs them itself.
            2 -> {
            }

            3 -> {
                val context = payload as Context
                // Each call creates a new executor with one thread at most. A core size of zero
                // lets that thread end when idle. Its one task writes the app's profile.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                    .execute { ProfileInstaller.writeProfile(context) }
            }

            4 -> {
            }

            else -> {
            }
        }
    }
}
