/*
 * Declares a static composition local for camera position state; its default is a new
 * CameraPositionState from CameraPositionStateFactory.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import org.jetbrains.annotations.NotNull;

public final class StateHolder8 {
    @NotNull
    public static final ProvidableCompositionLocal CAMERA_POSITION_STATE = CompositionLocalKt.staticCompositionLocalOf(CameraPositionStateFactory.INSTANCE);
}
