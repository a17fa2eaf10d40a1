/*
 * A RecyclerView smooth scroller whose speed depends only on screen density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
       super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // This is milliseconds per pixel, so 400 dpi gives 0.25 ms and denser screens cover more
        // pixels per millisecond.
        return 100.0f / ((float) displayMetrics.densityDpi);
    }
}
