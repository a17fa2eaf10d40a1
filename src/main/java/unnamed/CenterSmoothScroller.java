package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class CenterSmoothScroller extends androidx.recyclerview.widget.k {

    public CenterSmoothScroller(Context context) {
       super(context);
    }

    /**
     * Returns 100 divided by densityDpi, for example 0.25 at 400 dpi.
     */
    @Override
    public final float F(DisplayMetrics displayMetrics) {
        return 100.0f / ((float) displayMetrics.densityDpi);
    }
}
