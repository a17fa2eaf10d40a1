package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public interface FlowTransformer<T>
{
    /**
     * Builds a VectorizedAnimationSpec over R using the given converter from T.
     */
    @NotNull
    <R extends AnimationVector> VectorizedAnimationSpec<R> mapTo(@NotNull final TwoWayConverter<T, R> p0);
}
