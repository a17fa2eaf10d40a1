/*
 * Fades the swipe-refresh progress indicator by linearly interpolating its alpha from the start
 * value to the end value as the animation runs.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeProgressAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int startAlpha;
    public final int endAlpha;

    public SwipeProgressAnimation(SwipeRefreshLayout layout, int startAlpha, int endAlpha) {
        super();
        this.layout = layout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        ProgressDrawable indicator = layout.mProgress;
        int start = startAlpha;
        // With start 76 and end 255 at time 0.5, the result is 179 * 0.5 + 76 = 165.5, which is
        // truncated to 165.
        indicator.setAlpha((int) ((endAlpha - start) * interpolatedTime + start));
    }
}
