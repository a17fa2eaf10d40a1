package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

/** Delegating touch listener that only passes touch events when underlying {@link Checkable} item is checked. */
public final class CheckedGestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public CheckedGestureTouchListener(final GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The view must implement Checkable, or this cast throws ClassCastException.
        if (((Checkable) view).isChecked()) {
            return gestureDetector.onTouchEvent(motionEvent);
        }
        // Returning false leaves events on unchecked items unconsumed for other handlers.
        return false;
    }
}
