/*
 * Exposes a shared coroutine dispatcher on the main looper, backed by a handler made asynchronous
 * where the platform allows it. sharedValue is built once when the companion initializes, and any
 * failure while building it leaves it null instead of throwing.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class MainHandler2 private constructor() {

    companion object {
        const val DEFAULT_VALUE = 0

        @Volatile
        private var choreographer: Choreographer? = null
        val sharedValue: HandlerDispatcher? =
            runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

        // Creates an asynchronous handler where the platform allows it.
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // On API 28 and above, Handler.createAsync is called by reflection, and any exception
            // propagates to the caller.
            return if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                // Below 28, the hidden constructor is tried with async set to true; only
                // NoSuchMethodException falls back to a plain synchronous Handler.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
    }
}
