/*
 * Vertical orientation helper for a CarouselLayoutManager. It supplies the parent edges, moves
 * children up or down, and lays them out from the manager's left edge between given top and bottom
 * values. It also builds, clips and nudges mask rectangles along the vertical axis.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalCarouselStrategy extends CarouselOrientation {
    public final CarouselLayoutManager layoutManager;

    public VerticalCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override // unnamed.CarouselOrientation
    public final int getParentTop() {
        return 0;
    }

    @Override // unnamed.CarouselOrientation
    public final int getParentRight() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        return carouselLayoutManager.d - carouselLayoutManager.E();
    }

    @Override // unnamed.CarouselOrientation
    public final int getParentStart() {
        return 0;
    }

    /**
     * End and bottom both read field e, so in this orientation the end edge is the bottom edge.
     */
    @Override // unnamed.CarouselOrientation
    public final int getParentEnd() {
        return this.layoutManager.e;
    }

    @Override // unnamed.CarouselOrientation
    public final int getParentBottom() {
        return this.layoutManager.e;
    }

    @Override // unnamed.CarouselOrientation
    public final int getParentLeft() {
        return this.layoutManager.A();
    }

    /**
     * Moves the view vertically so that rect.top plus offset lands on target. For example, top
     * 100, offset 20 and target 150 shift the view down 30.
     */
    @Override // unnamed.CarouselOrientation
    public final void offsetChild(View view, Rect rect, float offset, float target) {
        view.offsetTopAndBottom((int) (target - (rect.top + offset)));
    }

    /**
     * The mask spans the full width and is trimmed by inset at top and bottom. Height 200 with
     * inset 30 gives top 30 and bottom 170.
     */
    @Override // unnamed.CarouselOrientation
    public final RectF getMaskRect(float height, float width, float inset, float otherInset) {
        return new RectF(0.0f, inset, width, height - inset);
    }

    @Override // unnamed.CarouselOrientation
    public final void layoutDecoratedWithMargins(View view, int i, int i2) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        int left = carouselLayoutManager.A();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Right is left plus the value u returns for the view plus both horizontal margins. Top
        // and bottom come straight from the two int arguments.
        int right = RecyclerView.LayoutManager.u(view) + layoutParams.leftMargin + layoutParams.rightMargin + left;
        carouselLayoutManager.getClass();
        RecyclerView.LayoutManager.P(view, left, i, right, i2);
    }

    @Override // unnamed.CarouselOrientation
    public final void moveMaskOnEdgeOutsideBounds(RectF mask, RectF offsetMask, RectF bounds) {
        // Push the mask one pixel past the edge it has left
        if (offsetMask.bottom <= bounds.top) {
            // A mask bottom of 10.6 becomes 9, and a top below it in value is pulled to 9 as well,
            // so the mask never inverts.
            float bottom = (float) Math.floor(mask.bottom) - 1.0f;
            mask.bottom = bottom;
            mask.top = Math.min(mask.top, bottom);
        }
        if (offsetMask.top >= bounds.bottom) {
            float top = (float) Math.ceil(mask.top) + 1.0f;
            mask.top = top;
            mask.bottom = Math.max(top, mask.bottom);
        }
    }

    @Override // unnamed.CarouselOrientation
    public final void containMaskWithinBounds(RectF mask, RectF offsetMask, RectF bounds) {
        float top = offsetMask.top;
        float boundsTop = bounds.top;
        // When the offset mask straddles the top bound, both tops move down by the overlap. Top 5
        // with bound 20 adds 15.
        if (top < boundsTop && offsetMask.bottom > boundsTop) {
            float f3 = boundsTop - top;
            mask.top += f3;
            offsetMask.top += f3;
        }
        float bottom = offsetMask.bottom;
        float boundsBottom = bounds.bottom;
        if (bottom > boundsBottom && offsetMask.top < boundsBottom) {
            float overflow = bottom - boundsBottom;
            // Overflow past the bottom bound shrinks both bottoms, clamped at their tops. Bottom
            // 260 with bound 240 removes 20.
            mask.bottom = Math.max(mask.bottom - overflow, mask.top);
            offsetMask.bottom = Math.max(offsetMask.bottom - overflow, offsetMask.top);
        }
    }

    /**
     * Only vertical margins count, because the mask runs along the vertical axis.
     */
    @Override // unnamed.CarouselOrientation
    public final float getMaskMargins(RecyclerView.LayoutParams layoutParams) {
        return layoutParams.topMargin + layoutParams.bottomMargin;
    }
}
