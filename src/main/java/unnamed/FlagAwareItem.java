package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

/**
 * Implementations report isInfinite as false unless they override this default.
 */
public interface FlagAwareItem<T extends AnimationVector> extends VectorizedAnimationSpec<T> {
    @Override
    default boolean isInfinite() {
        return false;
    }
}
