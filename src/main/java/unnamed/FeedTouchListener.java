/*
 * Forwards each touch to the static BrazeFeedFragment.h and returns its result as the consumed
 * flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.braze.ui.BrazeFeedFragment;

public final class FeedTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return BrazeFeedFragment.h(view, motionEvent);
    }
}
