package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Transformable<T> extends AnimationSpec<T> {
    /**
     * Returns an Interpolator3 for the vector type that converter maps T to.
     */
    @NotNull
    <V extends Keyframe> Interpolator3<V> transformWith(@NotNull VectorConverter<T, V> converter);
}
