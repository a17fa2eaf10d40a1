/*
 * Sets the hosting activity's status bar color when the screen resumes, using the first visible
 * banner's color or the fallback. On stop it sets a separate color. The activity is found by
 * unwrapping the composition's context, and after each color change the activity is told to
 * refresh its status bar.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle

@Composable
fun StatusBarEffect(
    visibleBanners: Set<Banner>,
    fallbackColor: Int,
    statusBarColor: Int
) {
    val context = LocalContext.current
    var ctx: Context? = context
    // Walk the wrapped contexts until the hosting activity is found
    if (ctx != null && ctx !is Activity) {
        while (true) {
            // A context that is not a wrapper has nothing more to unwrap, so no activity is in the
            // chain and the search ends with null.
            if (ctx !is ContextWrapper) {
                ctx = null
                break
            }
            if (ctx is Activity) {
                break
            }
            ctx = ctx.getBaseContext()
        }
    }
    val currentActivity = ctx!! as Activity
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                applyStatusBarColor(currentActivity, visibleBanners, fallbackColor)
            }
            Lifecycle.Event.ON_STOP -> {
                currentActivity.getWindow()?.setStatusBarColor(statusBarColor)
                (currentActivity as BankIdFragment2.StatusBarHost).updateStatusBar()
            }
            else -> {}
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentState = lifecycleOwner.lifecycle.currentState
    // Also applies the color right away during composition when the lifecycle is past CREATED,
    // that is STARTED or RESUMED.
    if (currentState.compareTo(Lifecycle.State.CREATED) > 0 && currentState.compareTo(Lifecycle.State.RESUMED) <= 0) {
        applyStatusBarColor(currentActivity, visibleBanners, fallbackColor)
    }
}

fun applyStatusBarColor(currentActivity: Activity, visibleBanners: Set<Banner>, fallbackColor: Int) {
    // Only the first banner in the set's iteration order decides the color.
    val first = visibleBanners.firstOrNull<Banner>()
    if (first != null) {
        val color = currentActivity.getColor(first.getColorRes())
        currentActivity.getWindow()?.setStatusBarColor(color)
        (currentActivity as BankIdFragment2.StatusBarHost).updateStatusBar()
    } else {
        currentActivity.getWindow()?.setStatusBarColor(fallbackColor)
        (currentActivity as BankIdFragment2.StatusBarHost).updateStatusBar()
    }
}
