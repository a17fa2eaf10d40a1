/*
 * Reads and writes a view's transition alpha, and rewrites bits of View's private mViewFlags field
 * through reflection. Each alpha call tries the transition alpha methods first; the first
 * NoSuchMethodError clears a shared static flag, and after that every call uses plain getAlpha or
 * setAlpha. setViewFlags looks the field up once for all instances and skips the write when the
 * lookup failed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class ViewUtilsApi19
{
    private static final String TAG = "ViewUtilsApi19";

    /**
     * Static, so it is shared by all instances; once cleared it is never set back to true.
     */
    public static boolean transitionAlphaAvailable = true;
    public static boolean viewFlagsFieldFetched;
    public static Field viewFlagsField;

    @SuppressLint("NewApi")
    public float getAlpha(@NonNull View view) {
        if (transitionAlphaAvailable) {
            try {
                return TransitionAlphaImpl.getTransitionAlpha(view);
            } catch (NoSuchMethodError e) {
                transitionAlphaAvailable = false;
            }
        }
        return view.getAlpha();
    }

    @SuppressLint("SoonBlockedPrivateApi")
    public void setViewFlags(@NonNull View view,int flags)
    {
        if (!viewFlagsFieldFetched)
        {
            try
            {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            }
            catch (NoSuchFieldException e)
            {
                Log.i(TAG, "fetchViewFlagsField: ");
            }
            // Marked as fetched even when the lookup failed, so a missing field is not searched
            // for again.
            viewFlagsFieldFetched = true;
        }

        if (viewFlagsField != null)
        {
            try
            {
                int fieldValue = viewFlagsField.getInt(view);
                // -13 clears the bits worth 4 and 8 before flags is ORed in; for example, stored
                // 13 with flags 4 gives 13 & -13 = 1, then 1 | 4 = 5.
                viewFlagsField.setInt(view, fieldValue & -13 | flags);
            }
            catch (IllegalAccessException e)
            {
            }
        }
    }

    @SuppressLint("NewApi")
    public void setAlpha(@NonNull View view, float alpha) {
        if (transitionAlphaAvailable) {
            try {
                TransitionAlphaImpl.setTransitionAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }

    public static final class TransitionAlphaImpl {

        public static float getTransitionAlpha(View view) {
            return view.getTransitionAlpha();
        }

        public static void setTransitionAlpha(View view, float alpha) {
            view.setTransitionAlpha(alpha);
        }

    }
}
