package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports only changes between the two states and ignores repeated readings of the same state.
 */
public final class OrientationChangeListener extends OrientationEventListener {
    public final Function1<Integer, Unit> callback;
    public final MutableIntState orientationState;

    public OrientationChangeListener(Context context, Function1<? super Integer, Unit> callback, MutableIntState orientationState) {
        super(context);
        this.callback = (Function1<Integer, Unit>) callback;
        this.orientationState = orientationState;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        int current;
        // Angles around 90 and 270 degrees map to 2, all others to 1.
        if (45 <= orientation && orientation < 135 || 225 <= orientation && orientation < 315) {
            current = 2;
        } else {
            // Also reached for -1, which OrientationEventListener reports when the angle is
            // unknown.
            current = 1;
        }
        // The callback runs before the state is stored, so getIntValue() still returns the previous
        // value during the callback.
        if (current != this.orientationState.getIntValue()) {
            this.callback.invoke(current);
            this.orientationState.setIntValue(current);
        }
    }
}
