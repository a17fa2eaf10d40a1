/*
 * Sets a view's transition visibility. On API 28 it delegates to the superclass; elsewhere it
 * calls View.setTransitionVisibility directly until a NoSuchMethodError shows the method is
 * absent, and from then on calls do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

public class TransitionVisibilityCompat extends ViewPositionCompat {
    // Cleared once the device turns out not to have the method.
    public static boolean useDirectCall = true;

    @Override
    @SuppressLint({"NewApi"})
    public void setTransitionVisibility(@NonNull View view, int i2) {
        // API 28 always takes the superclass path, whatever useDirectCall holds.
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, i2);
            return;
        }
        if (useDirectCall) {
            try {
                Api.applyVisibility(view, i2);
            } catch (NoSuchMethodError e) {
                useDirectCall = false;
            }
        }
    }

    public static final class Api {
        public static void applyVisibility(View view, int i2) {
            view.setTransitionVisibility(i2);
        }
    }
}
