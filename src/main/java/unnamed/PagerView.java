/*
 * Custom view group that starts with one ripple child, tracked in both of its lists, and with
 * currentIndex set to 1. It reports a measured size of zero by zero and positions nothing in
 * onLayout.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PagerView extends ViewGroup {

    public final int maxItems = 5;

    @NotNull
    public final ArrayList viewList = new ArrayList();

    @NotNull
    public final ArrayList itemList = new ArrayList();

    @NotNull
    public final LayoutState layoutState = new LayoutState();

    public int currentIndex;

    public PagerView(@NotNull Context context) {
        super(context);

        // Turns off clipping so children may draw outside this view's bounds.
        setClipChildren(false);

        final RippleView rippleView = new RippleView(context);
        addView(rippleView);
        viewList.add(rippleView);
        itemList.add(rippleView);
        this.currentIndex = 1;
        setTag(2131362229, Boolean.TRUE);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }
}
