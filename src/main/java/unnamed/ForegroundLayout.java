/*
 * Layout that paints an optional foreground drawable over its children. Attributes read at
 * construction set the drawable, its gravity and whether it spans the whole view or only the
 * padded area. Layout, size and drawable changes only raise boundsChanged; draw then recomputes
 * the drawable's bounds once with Gravity.apply and clears the flag. The other overrides keep the
 * drawable's state, hotspot, callbacks and animations in step with the view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class ForegroundLayout extends androidx.appcompat.widget.V {
    /**
     * Set by layout, size and foreground changes; cleared in draw after the bounds are recomputed.
     */
    public boolean boundsChanged;
    public final Rect overlayBounds;
    public final Rect selfBounds;
    /**
     * True places the drawable against the full view, false inside the padding.
     */
    public boolean fillBounds;
    public Drawable foreground;
    public int foregroundGravity;

    public ForegroundLayout(@NonNull Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public ForegroundLayout(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, 0);
        Rect rect = new Rect();
        this.selfBounds = rect;
        this.overlayBounds = new Rect();
        this.foregroundGravity = 119;
        this.fillBounds = true;
        this.boundsChanged = false;
        int[] iArr = StyleableAttrs.attrs;
        int[] emptyState = new int[0];
        ThemeChecks.checkCompat(ctx, attrs, 0, 0);
        ThemeChecks.checkTextAppearance(ctx, attrs, iArr, 0, 0, emptyState);
        // Index 0 is the drawable, 1 the gravity and 2 fillBounds; the array must be recycled
        // after use.
        TypedArray obtainStyledAttributes = ctx.obtainStyledAttributes(attrs, iArr, 0, 0);
        this.foregroundGravity = obtainStyledAttributes.getInt(1, this.foregroundGravity);
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        if (drawable != null) {
            setForeground(drawable);
        }
        this.fillBounds = obtainStyledAttributes.getBoolean(2, true);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // Children are drawn first so the foreground ends up on top.
        super.draw(canvas);
        Drawable drawable = this.foreground;
        if (drawable != null) {
            if (this.boundsChanged) {
                this.boundsChanged = false;
                int right = getRight() - getLeft();
                int bottom = getBottom() - getTop();
                if (this.fillBounds) {
                    // Example: a 200 by 100 view with 10 padding per side gets (0,0,200,100) here
                    // and (10,10,190,90) in the padded branch.
                    this.selfBounds.set(0, 0, right, bottom);
                } else {
                    this.selfBounds.set(getPaddingLeft(), getPaddingTop(), right - getPaddingRight(), bottom - getPaddingBottom());
                }
                Gravity.apply(this.foregroundGravity, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), this.selfBounds, this.overlayBounds);
                drawable.setBounds(this.overlayBounds);
            }
            drawable.draw(canvas);
        }
    }

    @Override
    @TargetApi(21)
    public final void drawableHotspotChanged(float f, float f2) {
        super.drawableHotspotChanged(f, f2);
        Drawable drawable = this.foreground;
        if (drawable != null) {
            drawable.setHotspot(f, f2);
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable drawable = this.foreground;
        if (drawable != null && drawable.isStateful()) {
            this.foreground.setState(getDrawableState());
        }
    }

    @Override
    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    @Override
    public Drawable getForeground() {
        return this.foreground;
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.foreground;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // OR-ed so a later layout reporting no change cannot clear a pending recomputation.
        this.boundsChanged = z | this.boundsChanged;
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.boundsChanged = true;
    }

    @Override
    public void setForeground(Drawable drawable) {
        Drawable drawable2 = this.foreground;
        if (drawable2 != drawable) {
            if (drawable2 != null) {
                // Detaching the old drawable stops it from invalidating or scheduling work on this
                // view.
                drawable2.setCallback(null);
                unscheduleDrawable(this.foreground);
            }
            this.foreground = drawable;
            this.boundsChanged = true;
            if (drawable != null) {
                // A view marked as not drawing skips draw(), which would leave the foreground
                // unpainted.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    // Brings a new stateful drawable in line with the view's current drawable
                    // state.
                    drawable.setState(getDrawableState());
                }
                if (this.foregroundGravity == 119) {
                    drawable.getPadding(new Rect());
                }
            } else {
                setWillNotDraw(true);
            }
            // Relayout and redraw so the new drawable is placed and painted.
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void setForegroundGravity(int i) {
        Drawable drawable;
        if (this.foregroundGravity != i) {
            int i2 = 0x800007;
            // With no bits of 0x800007 set, 0x800003 is OR-ed in; likewise 0x30 when no bits of
            // 0x70 are set. Example: 0x50 becomes 0x800053.
            if ((i2 & i) == 0) {
                i |= 0x800003;
            }
            int i3 = i & 0x70;
            if (i3 == 0) {
                i |= 0x30;
            }
            this.foregroundGravity = i;
            if (i == 119 && (drawable = this.foreground) != null) {
                Rect rect = new Rect();
                drawable.getPadding(rect);
            }
            requestLayout();
        }
    }

    @Override
    public final boolean verifyDrawable(Drawable drawable) {
        // Accepting the foreground here lets it invalidate and animate through this view.
        return super.verifyDrawable(drawable) || drawable == this.foreground;
    }
}
