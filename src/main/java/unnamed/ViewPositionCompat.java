/*
 * Sets a view's four bounds directly through View.setLeftTopRightBottom while that method is
 * usable. The first NoSuchMethodError clears the static USE_NATIVE_BOUNDS flag. After that,
 * applyBounds does nothing, for every instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewPositionCompat extends Kf2 {
    public static boolean USE_NATIVE_BOUNDS = true;

    @SuppressLint({"NewApi"})
    public void applyBounds(@NonNull View view, int left, int top, int right, int bottom) {
        if (USE_NATIVE_BOUNDS) {
            try {
                Api18Impl.setBounds(view, left, top, right, bottom);
            } catch (NoSuchMethodError unused) {
                USE_NATIVE_BOUNDS = false;
            }
        }
    }

    public static final class Api18Impl {
        public static void setBounds(View view, int left, int top, int right, int bottom) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
