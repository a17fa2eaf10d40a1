/*
 * Scales a view toward one horizontal edge as back progress advances, using three dimension
 * resources read once in the constructor as the largest grow, shrink and vertical shrink
 * distances. applyProgress turns those distances into scale fractions of the view's current size,
 * pivots the view on the edge given by the gravity, and counter-scales each direct child.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class EdgeScaleAnimator extends BackAnimationHelper<View> {
    public final float startDistance;
    public final float endDistance;
    public final float bottomDistance;

    public EdgeScaleAnimator(@NonNull View view) {
        super(view);
        Resources resources = view.getResources();
        this.startDistance = resources.getDimension(2131165530);
        this.endDistance = resources.getDimension(2131165529);
        this.bottomDistance = resources.getDimension(2131165531);
    }

    public final void applyProgress(float progress, boolean gravityLeft, int topProgress) {
        float interpolation = interpolator.getInterpolation(progress);
        WeakHashMap<View, ViewAnimatorWrapper> weakHashMap = KeyboardRouter.viewAnimators;
        View view = this.view;
        // True when the gravity passed as topProgress, resolved against the layout direction,
        // includes LEFT; z3 is then true when gravityLeft is on that same side.
        boolean z = (Gravity.getAbsoluteGravity(topProgress, view.getLayoutDirection()) & 3) == 3;
        boolean z3 = gravityLeft == z;
        int width = view.getWidth();
        int height = view.getHeight();
        // A view with zero width or height, such as one not yet laid out, is left unchanged, which
        // also keeps the divisions below away from zero.
        if (width > 0) {
            float f = height;
            if (f > 0.0f) {
                float f2 = this.startDistance / ((float) width);
                float f3 = this.endDistance / ((float) width);
                float f4 = this.bottomDistance / f;
                float f5 = z ? 0.0f : (float) width;
                view.setPivotX(f5);

                // The view grows when z3 holds and shrinks otherwise; for example a width of 400
                // and endDistance of 40 give scaleX 1.1 at full progress.
                float f7 = Easing.lerp(0.0f, z3 ? f3 : -f2, interpolation);
                float f8 = f7 + 1.0f;
                view.setScaleX(f8);
                float f9 = 1.0f - Easing.lerp(0.0f, f4, interpolation);
                view.setScaleY(f9);
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;

                    // Children are counter-scaled so their content keeps its proportions.
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childAt = viewGroup.getChildAt(i);
                        float f10 = -((float) childAt.getLeft());
                        if (z) {
                            f10 = (width - childAt.getRight()) + childAt.getWidth();
                        }
                        childAt.setPivotX(f10);
                        childAt.setPivotY(-childAt.getTop());

                        float f11 = z3 ? 1.0f - f7 : 1.0f;
                        float f12 = 1.0f;
                        // Guards the division when scaleY reaches zero; with z3 true, f7 of 0.1
                        // and f9 of 0.95 give child scales of 0.9 and about 1.042.
                        if (f9 != 0.0f) {
                            f12 = (f8 / f9) * f11;
                        }
                        childAt.setScaleX(f11);
                        childAt.setScaleY(f12);
                    }
                }

            }
        }
    }
}
