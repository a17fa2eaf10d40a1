package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Every call builds a new CameraPositionState, so no state is shared between calls.
 */
public final class CameraPositionStateFactory extends LambdaBase implements Function0 {
    public CameraPositionStateFactory(int n) {
        super(n);
    }

    @Override
    public final Object invoke() {
        return new CameraPositionState(0);
    }

    public static final CameraPositionStateFactory INSTANCE = new CameraPositionStateFactory(0);
}
