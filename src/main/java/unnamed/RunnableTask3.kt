/*
 * Runnable that picks its action by kind: 0 invokes target as a function, 1 passes it to
 * SubscriberKit.V, other values to AFi1bSDK.V.
 */
package unnamed

import com.appsflyer.internal.AFi1bSDK
import com.opentok.android.SubscriberKit

internal class RunnableTask3(
  private val kind: Int,
  private val target: Any,
) : Runnable {
  /**
   * target is cast to the type kind implies; a mismatched pair throws ClassCastException when run.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> (target as () -> Unit).invoke()
      1 -> SubscriberKit.V(target as SubscriberKit)
      else -> AFi1bSDK.V(target as AFi1bSDK)
    }
  }
}
