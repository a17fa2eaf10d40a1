/*
 * Hierarchy and geometry helpers for Android views, including a bridge from a Compose layout node
 * to the Android view it hosts.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ViewUtils {
    // Returns whether the parent of view is an ancestor of view2.
    public static final boolean haveSameParent(View view, View view2) {
        // The walk starts at view2's parent, so two views sharing a direct parent also return
        // true. If view has no parent, the loop never matches.
        for (ViewParent parent = view2.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == view.getParent()) {
                return true;
            }
        }
        return false;
    }

    public static final View getInteropView(t41.I i) {
        View View;
        InteropViewHolder holder = LayoutNodeUtils.requireNodeCoordinator(i.V_3).interopViewHolder;
        if (holder != null) {
            View = holder.getInteropView();
        } else {
            View = null;
        }
        // A missing holder and a holder without a view both end in the same IllegalStateException.
        if (View != null) {
            return View;
        }
        throw new IllegalStateException("Could not fetch interop view".toString());
    }

    public static final Rect getRelativeBounds(RectProvider rectProvider, View view, View view2) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int[] iArr2 = new int[2];
        view2.getLocationOnScreen(iArr2);
        BoundsRect rect = rectProvider.getRect();
        if (rect == null) {
            return null;
        }
        // Shifts rect by view's screen position minus view2's, with float edges truncated to int.
        // For example, with view at (100,200), view2 at (40,50) and rect left 10, the left edge
        // becomes 100+10-40=70.
        return new Rect((iArr[0] + ((int) rect.left)) - iArr2[0], (iArr[1] + ((int) rect.top)) - iArr2[1], (iArr[0] + ((int) rect.right)) - iArr2[0], (iArr[1] + ((int) rect.bottom)) - iArr2[1]);
    }
}
