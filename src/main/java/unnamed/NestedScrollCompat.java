/*
 * Static helpers that forward each nested-scroll event straight to the ViewParent's matching
 * callback. Arguments pass through unchanged, and the parent's answer is returned where the
 * callback gives one. The start helper returns whether the parent accepts the nested scroll.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollCompat {
    public static void dispatchNestedScrollAccepted(ViewParent viewParent, View child, View view, int axes) {
        viewParent.onNestedScrollAccepted(child, view, axes);
    }

    public static boolean startNestedScroll(ViewParent viewParent, View child, View view, int axes) {
        return viewParent.onStartNestedScroll(child, view, axes);
    }

    /**
     * Returns whether the parent consumed the fling.
     */
    public static boolean dispatchNestedFling(ViewParent viewParent, View target, float velocityX, float velocityY, boolean consumed) {
        return viewParent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    /**
     * The parent writes the distances it used into consumed, x at index 0 and y at index 1, so the
     * caller reads the array afterwards.
     */
    public static void dispatchNestedPreScroll(ViewParent viewParent, View target, int dx, int dy, int[] consumed) {
        viewParent.onNestedPreScroll(target, dx, dy, consumed);
    }

    public static void stopNestedScroll(ViewParent viewParent, View target) {
        viewParent.onStopNestedScroll(target);
    }

    public static boolean dispatchNestedPreFling(ViewParent viewParent, View target, float velocityX, float velocityY) {
        return viewParent.onNestedPreFling(target, velocityX, velocityY);
    }

    public static void dispatchNestedScroll(ViewParent viewParent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        viewParent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
