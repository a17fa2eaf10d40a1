package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.AnimationVector;

public interface Transformable<T> extends AnimationSpec<T> {
    /**
     * Returns an Interpolator3 for the vector type that converter maps T to.
     */
    @NotNull
    <V extends AnimationVector> Interpolator3<V> transformWith(@NotNull VectorConverter<T, V> converter);
}
