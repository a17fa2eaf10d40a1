/*
 * Reads the splash attributes of the activity theme, then switches to the post-splash theme;
 * setKeepOnScreenCondition stores a condition and hands this helper to a pre-draw listener on the
 * content view.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.splashscreen.R
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition

open class SplashScreenHelper(val activity: Activity) {

    @JvmField
    var keepOnScreenCondition: KeepOnScreenCondition = KeepOnScreenCondition { false }

    // Resolves the splash attributes of the activity theme, then applies the follow-up theme.
    open fun install() {
        val typedValue = TypedValue()
        val theme = activity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        // The same TypedValue is reused, so each resolve overwrites the previous result.
        applyThemeOverlay(theme, typedValue)
    }

    fun applyThemeOverlay(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val resourceId = typedValue.resourceId
            // Resource id 0 names no resource, so the theme is switched only for a real id.
            if (resourceId != 0) {
                activity.setTheme(resourceId)
            }
        }
    }

    open fun setKeepOnScreenCondition(keepOnScreenCondition: KeepOnScreenCondition) {
        this.keepOnScreenCondition = keepOnScreenCondition
        val findViewById = activity.findViewById<View>(android.R.id.content)
        // Each call adds another listener rather than replacing an earlier one.
        findViewById.getViewTreeObserver().addOnPreDrawListener(
            PreDrawListener(
                this,
                findViewById
            )
        )
    }

}
