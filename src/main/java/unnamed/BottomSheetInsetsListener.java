/*
 * Applies window insets to a bottom sheet view. It writes inset values into fields of the
 * BottomSheetBehavior and adds insets to the view's initial padding on the sides that the
 * behavior's flags select. It also sets margins to the system-bar insets where enabled. Start and
 * end padding are mapped to left and right by layout direction. If the bottom padding used the
 * inset, or resetState is true, the behavior's K() is called after its fields are updated. The
 * insets are returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsListener implements InsetsViewUtils.InsetsListener {
    public final BottomSheetBehavior sheetBehavior;

    public final boolean resetState;

    public BottomSheetInsetsListener(BottomSheetBehavior sheetBehavior, boolean resetState) {
        this.sheetBehavior = sheetBehavior;
        this.resetState = resetState;
    }

    @Override
    public final WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets, InsetsViewUtils.Padding initialPadding) {
        WindowInsetsHolder.Impl impl = insets.impl;
        InsetsCompat systemBarInsets = impl.getInsets(7);
        InsetsCompat gestureInsets = impl.getInsets(32);
        BottomSheetBehavior sheetBehavior = this.sheetBehavior;
        // The top system-bar inset is stored on every call, whatever the flags are.
        sheetBehavior.p = systemBarInsets.top;
        boolean isRtl = InsetsViewUtils.isRtl(view);
        // Current padding is the default for each side, so a side whose flag is off keeps the
        // padding it already has.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (sheetBehavior.h) {
            // The bottom inset is stored in the behavior and added to the initial bottom padding;
            // an inset of 48 with initial padding 16 gives 64.
            paddingBottom = (sheetBehavior.o = insets.getBottomInset()) + initialPadding.bottom;
        }
        if (sheetBehavior.i) {
            // In RTL the left edge is the layout end, so the initial end padding is used here; the
            // right side below mirrors this.
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + systemBarInsets.left;
        }
        if (sheetBehavior.j) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end) + systemBarInsets.right;
        }
        // Assumes the view's layout params are MarginLayoutParams; other params fail the cast.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int left = systemBarInsets.left;
        int right = systemBarInsets.right;
        boolean marginsChanged = false;
        if (sheetBehavior.l && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left;
            marginsChanged = true;
        }
        if (sheetBehavior.m && marginLayoutParams.rightMargin != right) {
            marginLayoutParams.rightMargin = right;
            marginsChanged = true;
        }
        if (sheetBehavior.n && marginLayoutParams.topMargin != systemBarInsets.top) {
            marginLayoutParams.topMargin = systemBarInsets.top;
            marginsChanged = true;
        }
        // setLayoutParams runs only when a margin actually changed, so unchanged insets do not
        // request a new layout.
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // resetState decides whether the gesture bottom inset is stored, and it also forces the
        // K() call below.
        boolean handleGestureInsets = this.resetState;
        if (handleGestureInsets) {
            sheetBehavior.f = gestureInsets.bottom;
        }
        if (sheetBehavior.h || handleGestureInsets) {
            sheetBehavior.K();
        }
        return insets;
    }
}
