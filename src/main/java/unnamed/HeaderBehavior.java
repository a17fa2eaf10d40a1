/*
 * Lets a CoordinatorLayout child be dragged and flung vertically by changing its top and bottom
 * offset. onInterceptTouchEvent decides on a down whether a drag may start and claims a later move
 * once it passes the touch slop. onTouchEvent then turns each move into an offset change and a
 * release into an OverScroller fling, which FlingRunnable plays frame by frame. Both handlers
 * share the drag flag, active pointer, last y and velocity tracker, which stay valid only from a
 * down to its up or cancel. Subclasses enable dragging through canDragView and supply the ranges
 * and the end-of-fling hook.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class HeaderBehavior<V extends View> extends OffsetBehavior<V> {
    public FlingRunnable flingRunnable;
    public OverScroller scroller;
    public boolean isDragging;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int lastTouchY;
    /**
     * A negative value means the slop has not been read yet; it is filled from ViewConfiguration
     * on the first intercepted event.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    public HeaderBehavior() {
    }

    public HeaderBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull final CoordinatorLayout parent, @NonNull final V child, @NonNull final MotionEvent ev) {
        if (touchSlop < 0)
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();

        // A move is claimed only after the down has started a drag and the finger has moved more
        // than the slop from lastTouchY; returning true hands the rest of the gesture to
        // onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isDragging) {
            if (activePointerId == MotionEvent.INVALID_POINTER_ID)
                return false;

            final int pointerIndex = ev.findPointerIndex(activePointerId);
            // The tracked pointer may no longer be in the event, and then nothing is intercepted.
            if (pointerIndex == -1)
                return false;

            final int y = (int) ev.getY(pointerIndex);
            final int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID;

            final int x = (int) ev.getX();
            final int y = (int) ev.getY();

            // A drag starts only when the subclass allows it and the touch lands inside the child.
            isDragging = canDragView(child) && parent.isPointInChildBounds(child, x, y);

            if (isDragging) {
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null)
                    velocityTracker = VelocityTracker.obtain();

                // Touching during a fling stops it and intercepts at once, so the header stays
                // where the finger caught it.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }

        // Feeds every event that reaches this point, including the down that created the tracker,
        // so the fling velocity covers the whole gesture.
        if (velocityTracker != null)
            velocityTracker.addMovement(ev);

        return false;
    }

    @Override
    public final boolean onTouchEvent(@NonNull final CoordinatorLayout parent, @NonNull final V child, @NonNull final MotionEvent ev) {
        boolean isConsumed = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
                // Continue tracking with the pointer that is still down
                final int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
                activePointerId = ev.getPointerId(newIndex);
                // Adding 0.5 before the int cast rounds a non-negative y to the nearest pixel.
                lastTouchY = (int) (ev.getY(newIndex) + .5f);
                break;
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1)
                    return false;

                final int y_ = (int) ev.getY(activePointerIndex);
                // A positive dy means the finger moved up, and subtracting it moves the header up
                // by the same amount; for example, lastTouchY 400 and y 370 give dy 30 and an
                // offset 30 smaller.
                final int dy = lastTouchY - y_;

                lastTouchY = y_;
                final int maxDragOffset = getMaxDragOffset(child);
                // The offset is bounded between the drag limit, which is minus the child height by
                // default, and 0.
                setHeaderTopBottomOffset(parent, child, getScrollingOffset() - dy, maxDragOffset, 0);
                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // A unit of 1000 gives velocity in pixels per second, the unit
                    // OverScroller.fling takes.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float velocityY = velocityTracker.getYVelocity(activePointerId);

                    final int minOffset = -getScrollRange(child);
                    // Any fling still posted is cancelled before a new one starts, so only one
                    // runnable drives the scroller.
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        flingRunnable = null;
                    }
                    if (scroller == null)
                        scroller = new OverScroller(child.getContext());

                    // Flings on y only, from the current offset, between minus the scroll range
                    // and 0.
                    scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(velocityY), 0, 0, minOffset, 0);
                    // When computeScrollOffset returns false the fling has nothing to move, so the
                    // finish hook runs at once instead of a runnable being posted.
                    if (scroller.computeScrollOffset()) {
                        flingRunnable = new FlingRunnable(parent, child);
                        child.postOnAnimation(flingRunnable);
                    } else
                        onFlingFinished(parent, child);
                    isConsumed = true;
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached on both up and cancel; the recycled tracker is set to null so the final
                // addMovement below skips it.
                isDragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        if (velocityTracker != null)
            velocityTracker.addMovement(ev);

        // After an up or cancel isDragging is false, so true there means a fling was handled.
        return isDragging || isConsumed;
    }

    /**
     * Dragging stays off unless a subclass overrides this.
     */
    public boolean canDragView(final V view) {
        return false;
    }

    /**
     * The default lowest drag offset moves the child up by its full height.
     */
    public int getMaxDragOffset(@NonNull final V view) {
        return -view.getHeight();
    }

    public int getScrollRange(@NonNull final V view) {
        return view.getHeight();
    }

    public void onFlingFinished(final CoordinatorLayout parent, final V layout) {
    }

    /**
     * Moves only when minOffset is nonzero and the current offset already lies within the bounds.
     * The target is clamped, then applied through offsetHelper, or held in pendingOffset when no
     * helper exists yet, and the return value is the distance moved. Example: current -50,
     * requested -80 and bounds -200 to 0 move to -80 and return 30. An offset outside the bounds
     * or a zero minOffset returns 0 without moving.
     */
    public int setHeaderTopBottomOffset(final CoordinatorLayout parent, final V header, final int newOffset, final int minOffset, final int maxOffset) {
        final int curOffset = getTopAndBottomOffset();
        int consumed = 0;
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            // If we have some scrolling range, and we're currently within the min and max
            // offsets, calculate a new offset
            final int moveTo = NumberUtils.clamp(newOffset, minOffset, maxOffset);
            if (curOffset != moveTo) {
                final OffsetHelper viewOffsetHelper = offsetHelper;
                if (viewOffsetHelper != null) {
                    if (viewOffsetHelper.offsetTarget != moveTo) {
                        viewOffsetHelper.offsetTarget = moveTo;
                        // Update the offset
                        viewOffsetHelper.applyOffsets();
                    }
                } else {
                    pendingOffset = moveTo;
                }
                // Update how much dy we have consumed
                consumed = curOffset - moveTo;
            }
        }

        return consumed;
    }

    /**
     * Uses the widest int bounds, so the clamp never limits the value and minOffset is never 0;
     * the scroller already keeps its y within the fling range.
     */
    public final void setHeaderTopBottomOffsetUnclamped(final CoordinatorLayout parent, final View header, final int newOffset) {
        setHeaderTopBottomOffset(parent, (V) header, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Runs on the child's animation timing. Each run applies the scroller's current y and reposts
     * itself until the fling ends, then calls onFlingFinished.
     */
    public final class FlingRunnable implements Runnable {
        public final V child;
        public final CoordinatorLayout parent;

        public FlingRunnable(final CoordinatorLayout parent, final V layout) {
            this.parent = parent;
            this.child = layout;
        }

        @Override
        public final void run() {
            if (child != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    setHeaderTopBottomOffsetUnclamped(parent, child, scroller.getCurrY());
                    child.postOnAnimation(this);
                } else
                    onFlingFinished(parent, child);
            }
        }
    }
}
