/*
 * Supplies the SheetDelegate geometry for a sheet placed by its left edge and left margin,
 * deriving each offset from the integer fields of the wrapped SideSheetBehavior and from the
 * child's left and right edges. Several methods here build on getMinOffset and getMaxOffset, so
 * changing those two also shifts the mostly-hidden test and the progress value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragHelper extends SheetDelegate {
    public final SideSheetBehavior<? extends View> sideSheetBehavior;

    public SideSheetDragHelper(@NonNull SideSheetBehavior<? extends View> behavior) {
        this.sideSheetBehavior = behavior;
    }

    @Override // unnamed.SheetDelegate
    public final <V extends View> int getViewEndOffset(@NonNull V child) {
        return child.getRight() + this.sideSheetBehavior.h;
    }

    @Override // unnamed.SheetDelegate
    public final int getLayoutStartMargin(@NonNull ViewGroup.MarginLayoutParams childLayoutParams) {
        return childLayoutParams.leftMargin;
    }

    @Override // unnamed.SheetDelegate
    public final int getExpandedOffset() {
        return this.sideSheetBehavior.h;
    }

    @Override // unnamed.SheetDelegate
    public final int getMinOffset() {
        SideSheetBehavior<? extends View> behavior = this.sideSheetBehavior;
        // Negated sum of e and h; for example e 300 and h 16 give -316.
        return (-behavior.e) - behavior.h;
    }

    @Override // unnamed.SheetDelegate
    public final int getMaxOffset() {
        SideSheetBehavior<? extends View> behavior = this.sideSheetBehavior;
        // Clamped at zero: h 16 and g -40 give max(0, -24) = 0.
        return Math.max(0, behavior.h + behavior.g);
    }

    @Override // unnamed.SheetDelegate
    public final int getSwipeDirection() {
        return 1;
    }

    @Override // unnamed.SheetDelegate
    public final boolean isSwipeSignificant(float xVel, float yVel) {
        // Only a mostly horizontal fling faster than 500 in absolute value counts, in either
        // direction.
        return Math.abs(xVel) > Math.abs(yVel) && Math.abs(xVel) > 500;
    }

    @Override // unnamed.SheetDelegate
    public final boolean isPastSettleThreshold(@NonNull View child, float newChildScale) {
        float f = child.getLeft();
        // Adds the scale times d to the child's left edge and compares the distance of that sum
        // from zero with 0.5.
        return Math.abs((newChildScale * this.sideSheetBehavior.d) + f) > 0.5f;
    }

    @Override // unnamed.SheetDelegate
    public final boolean isViewMostlyHidden(@NonNull View child) {
        // Integer halving of the offset range: min -316 and max 0 give 158, so a child whose right
        // edge is below 158 counts as mostly hidden.
        return child.getRight() < (getMaxOffset() - getMinOffset()) / 2;
    }

    @Override // unnamed.SheetDelegate
    public final float calculateProgress(int childLeft) {
        float minOffset = getMinOffset();
        // Maps childLeft linearly onto the offset range: min -300, max 0 and childLeft -150 give
        // 150 / 300 = 0.5; childLeft at min gives 0 and at max gives 1.
        return (childLeft - minOffset) / (getMaxOffset() - minOffset);
    }

    @Override // unnamed.SheetDelegate
    public final boolean isPositiveVelocity(float velocity) {
        return velocity > 0.0f;
    }

    @Override // unnamed.SheetDelegate
    public final int getExpandedStartOffset() {
        return -this.sideSheetBehavior.e;
    }

    @Override // unnamed.SheetDelegate
    public final int getParentLeft(@NonNull CoordinatorLayout parent) {
        return parent.getLeft();
    }

    @Override // unnamed.SheetDelegate
    public final int getStartMargin(@NonNull ViewGroup.MarginLayoutParams childLayoutParams) {
        return childLayoutParams.leftMargin;
    }

    @Override // unnamed.SheetDelegate
    public final void setStartMargin(@NonNull ViewGroup.MarginLayoutParams childLayoutParams, int marginStart) {
        childLayoutParams.leftMargin = marginStart;
    }

    @Override // unnamed.SheetDelegate
    public final void setStartMarginConditionally(@NonNull ViewGroup.MarginLayoutParams childLayoutParams, int leftShift, int newMargin) {
        int i = this.sideSheetBehavior.f;
        // The margin is written only while leftShift is at most f; larger shifts leave it
        // unchanged.
        if (leftShift <= i) {
            childLayoutParams.leftMargin = newMargin;
        }
    }
}
