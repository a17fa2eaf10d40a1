package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public interface Transformable<T> extends AnimationSpec<T> {
    /**
     * Returns a VectorizedDurationBasedAnimationSpec for the vector type that converter maps T to.
     */
    @NotNull
    <V extends AnimationVector> VectorizedDurationBasedAnimationSpec<V> transformWith(@NotNull TwoWayConverter<T, V> converter);
}
