/*
 * Zero-argument factory that returns a new CameraPositionState on every call; StateHolder8 uses
 * the shared INSTANCE as the default for its composition local.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import com.google.maps.android.compose.CameraPositionState;
import kotlin.jvm.functions.Function0;

public final class CameraPositionStateFactory extends Lambda implements Function0 {
    public CameraPositionStateFactory(int n) {
        super(n);
    }

    @Override
    public final Object invoke() {
        return new CameraPositionState();
    }

    /**
     * Arity 0 matches Function0.
     */
    public static final CameraPositionStateFactory INSTANCE = new CameraPositionStateFactory(0);
}
