/*
 * Supplies carousel geometry from the CarouselLayoutManager held at construction: parent edges,
 * child placement and the mask rectangle for each item. Every answer is read from that one
 * manager, so an instance must be used with the manager it was built for. The mask methods mutate
 * the RectF arguments in place instead of returning new ones.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselStrategy extends CarouselStrategyBase {
    public final CarouselLayoutManager layoutManager;

    public CarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final RectF getMaskRect(float maskHeight, float maskWidth, float offset, float horizontalInset) {
        // The mask spans the full height and is inset by horizontalInset on each side; for
        // maskWidth 300 and inset 20 it runs from 20 to 280.
        return new RectF(horizontalInset, 0.0F, maskWidth - horizontalInset, maskHeight);
    }

    @Override
    public final void layoutChild(View child, int left, int right) {
        RecyclerView.LayoutManager manager = this.layoutManager;
        int top = manager.G();
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // bottom is top plus t(child) plus both vertical margins; for t 100, margins 8 and 4 and
        // top 10, bottom is 122.
        int bottom = RecyclerView.LayoutManager.t(child) + layoutParams.topMargin + layoutParams.bottomMargin + top;
        RecyclerView.LayoutManager.P(child, left, top, right, bottom);
    }

    @Override
    public final int getParentTop() {
        return this.layoutManager.G();
    }

    @Override
    public final int getParentBottom() {
        // The bottom edge is field e minus z().
        return this.layoutManager.e - this.layoutManager.z();
    }

    @Override
    public final int getParentEnd() {
        // Start and end mirror each other: when V0() is true the end is 0 and the start is d,
        // otherwise the reverse.
        if (this.layoutManager.V0()) {
            return 0;
        }
        return this.layoutManager.d;
    }

    @Override
    public final int getParentStart() {
        if (!this.layoutManager.V0()) {
            return 0;
        }
        return this.layoutManager.d;
    }

    @Override
    public final int getParentLeft() {
        return 0;
    }

    @Override
    public final int getParentRight() {
        return this.layoutManager.d;
    }

    @Override
    public final void moveMaskOutsideBounds(RectF maskRect,
                    RectF itemBounds, RectF rightMask) {
        // An item wholly left of rightMask pulls the mask's right edge to the whole pixel below
        // minus one, so 120.4 becomes 119, and left is clamped so the rect never inverts.
        if (itemBounds.right <= rightMask.left) {
            maskRect.right = (float) Math.floor(maskRect.right) - 1;
            maskRect.left = Math.min(maskRect.left, maskRect.right);
        }
        // Mirror case for an item wholly right of rightMask: left rises to ceil plus one, so 80.2
        // becomes 82, and right is kept at least left.
        if (itemBounds.left >= rightMask.right) {
            maskRect.left = (float) Math.ceil(maskRect.left) + 1;
            maskRect.right = Math.max(maskRect.right, maskRect.left);
        }
    }

    @Override
    public final void offsetChild(View child,
                    Rect startingBounds, float scaleX, float scaleY) {
        // Shifts the child by scaleY minus (startingBounds.left plus scaleX); 50 minus (10 plus
        // 15) moves it 25 px right, with the float truncated toward zero.
        child.offsetLeftAndRight(
                (int)
                        (scaleY - (startingBounds.left + scaleX))
        );
    }

    @Override
    public final void clampOverlap(RectF remainingMask,
                      RectF itemBounds, RectF parentBounds) {
        // Only an item straddling the parent's left edge is trimmed, and the overlap is taken off
        // both the mask and the item.
        if (itemBounds.left < parentBounds.left
                && itemBounds.right > parentBounds.left
        ) {
            float itemOverlap = parentBounds.left - itemBounds.left;
            remainingMask.left += itemOverlap;
            itemBounds.left += itemOverlap;
        }

        if (itemBounds.right > parentBounds.right
                && itemBounds.left < parentBounds.right
        ) {
            float itemOverlap = itemBounds.right - parentBounds.right;
            // Right-side trimming is clamped so neither rect ends with right less than left.
            remainingMask.right = Math.max(remainingMask.right - itemOverlap, remainingMask.left);
            itemBounds.right = Math.max(itemBounds.right - itemOverlap, itemBounds.left);
        }
    }

    @Override
    public final float getMaskMargins(RecyclerView.LayoutParams layoutParams) {
        return layoutParams.rightMargin + layoutParams.leftMargin;
    }
}
