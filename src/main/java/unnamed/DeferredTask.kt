/*
 * Runnable that runs a TaskHost's task for kind 0 and calls AFe1xSDK.values() for any other kind.
 */
package unnamed

import com.appsflyer.internal.AFe1xSDK

class DeferredTask(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as TaskHost).runTask()
            else -> (target as AFe1xSDK).values()
        }
    }
}
