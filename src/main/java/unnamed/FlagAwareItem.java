package unnamed;

/**
 * Implementations report isFlagged as false unless they override this default.
 */
public interface FlagAwareItem<T extends Keyframe> extends Interpolator2<T> {
    @Override
    default boolean isFlagged() {
        return false;
    }
}
