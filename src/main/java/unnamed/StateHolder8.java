package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StateHolder8 {
    /**
     * A shared holder whose default camera state comes from the factory singleton.
     */
    @NotNull
    public static final ValueHolder3 CAMERA_POSITION_STATE = new ValueHolder3<>(CameraPositionStateFactory.INSTANCE);
}
