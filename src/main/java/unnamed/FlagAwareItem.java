package unnamed;

import androidx.compose.animation.core.AnimationVector;

/**
 * Implementations report isFlagged as false unless they override this default.
 */
public interface FlagAwareItem<T extends AnimationVector> extends Interpolator2<T> {
    @Override
    default boolean isFlagged() {
        return false;
    }
}
