/*
 * Pre-draw listener that holds off drawing while the splash screen's keep-on-screen condition is
 * true. Once the condition is false, it removes itself and lets the frame draw.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashScreenHelper owner;
    public final View view;

    public PreDrawListener(SplashScreenHelper splashScreenHelper, View view) {
        this.owner = splashScreenHelper;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        SplashScreenHelper splashScreenHelper = this.owner;
        if (splashScreenHelper.keepOnScreenCondition.shouldKeepOnScreen()) {
            // Returning false cancels this draw pass, and the listener runs again before the next
            // one.
            return false;
        }
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
