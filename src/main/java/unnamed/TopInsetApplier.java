/*
 * Insets listener that moves a view's content below the top inset it reads, adding that inset to a
 * base top padding and, when a base height is given, to the view's layout height.
 */
package unnamed;

import android.view.View;

public final class TopInsetApplier implements InsetsListener {

    public final int baseHeight;
    public final View targetView;
    public final int basePaddingTop;

    public TopInsetApplier(View view, int baseHeight, int basePaddingTop) {
        this.baseHeight = baseHeight;
        this.targetView = view;
        this.basePaddingTop = basePaddingTop;
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(WindowInsetsState insets, View view) {
        int top = insets.impl.getInsets(7).top;
        int height = this.baseHeight;
        View target = this.targetView;
        // A negative base height leaves the height alone; e.g. base 56 and top inset 24 give
        // height 80.
        if (height >= 0) {
            target.getLayoutParams().height = height + top;
            target.setLayoutParams(target.getLayoutParams());
        }

        target.setPadding(target.getPaddingLeft(), this.basePaddingTop + top, target.getPaddingRight(), target.getPaddingBottom());
        return insets;
    }
}
