/*
 * Holds fling state for a nested scrolling view: pointer ids, last motion position, velocity and
 * its tracker, a two-slot scroll range, the supplied callback, and a fixed animator and strategy.
 * Only the constructor is defined, so every field starts from the values set there.
 */
package unnamed;

import android.content.Context;
import android.view.VelocityTracker;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public final class NestedFlingHelper {
    public int activePointerId;
    public final Context context;
    public final int[] scrollRange;
    public final NestedFlingCallback scrollListener;
    public final FlingStrategy flingStrategy;
    public int downPointerId;
    public final ScrollListener flingAnimator;
    public int lastMotionY;
    public float velocity;
    public VelocityTracker velocityTracker;

    public NestedFlingHelper(@NonNull Context context, @NonNull NestedScrollView.I i) {
        StringFormatter stringFormatter = new StringFormatter();
        ConfigInvoker configInvoker = new ConfigInvoker(2);
        // Both pointer ids and the last motion value start at -1.
        this.activePointerId = -1;
        this.lastMotionY = -1;
        this.downPointerId = -1;
        // The first slot starts at Integer.MAX_VALUE and the second at 0.
        this.scrollRange = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.scrollListener = i;
        this.flingAnimator = stringFormatter;
        this.flingStrategy = configInvoker;
    }

    public interface ScrollListener {
    }

    public interface FlingStrategy {
    }
}
