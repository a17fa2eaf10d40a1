package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.AnimationVector;

public interface FlowTransformer<T>
{
    /**
     * Builds an Interpolator2 over R using the given converter from T.
     */
    @NotNull
    <R extends AnimationVector> Interpolator2<R> mapTo(@NotNull final ValueConverter<T, R> p0);
}
