/*
 * Adjusts a requested timeout to the user's accessibility settings through the system
 * AccessibilityManager. Timeouts at or above Int.MAX_VALUE pass through unchanged; below that, API
 * 29+ asks the system for a recommendation based on the content flags, and older releases check
 * only touch exploration.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

public class AccessibilityTimeoutAdjuster(context: Context) : TimeoutAdjuster {
    private val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    /**
     * The first branch means the API 29+ call only converts values below Int.MAX_VALUE with
     * toInt().
     */
    override fun adjust(timeoutMillis: Long, hasInteractiveElements: Boolean) = when {
        timeoutMillis >= Int.MAX_VALUE -> {
            // No adjustment needed for infinite timeout.
            timeoutMillis
        }
        else -> {
            // Content flags depend on whether interactive elements are shown.
            val flags: Int = if (hasInteractiveElements) {
                AccessibilityManager.FLAG_CONTENT_CONTROLS or AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT
            } else {
                AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT
            }
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val recommendedTimeoutMillis = accessibilityManager.getRecommendedTimeoutMillis(
                        timeoutMillis.toInt(),
                        flags
                    )
                    // An Int.MAX_VALUE recommendation is widened to Long.MAX_VALUE, the same
                    // endless marker the pre-API-29 branch returns.
                    if (recommendedTimeoutMillis != Int.MAX_VALUE) {
                        recommendedTimeoutMillis.toLong()
                    } else {
                        Long.MAX_VALUE
                    }
                }
                else -> {
                    // Before API 29 the timeout becomes endless only when interactive elements are
                    // shown and touch exploration is on; in every other case the requested value
                    // stands.
                    if (!hasInteractiveElements || !accessibilityManager.isTouchExplorationEnabled) {
                        timeoutMillis
                    } else {
                        Long.MAX_VALUE
                    }
                }
            }
        }
    }
}
