package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

/**
 * Interface whose four default methods all return zero (0L or a PackedVelocity of 0L) without
 * suspending, so an implementer may override any subset of them.
 */
public interface FallbackSource {
    default long defaultFor(int type, long position) {
        return 0L;
    }

    default long defaultValueOf(int type, long startTime, long endTime) {
        return 0L;
    }

    default Object fetchOnce(long timeUs, @NotNull Continuation<? super PackedVelocity> continuation) {
        return new PackedVelocity(0L);
    }

    default Object fetchRange(long startTime, long endTime, @NotNull Continuation<? super PackedVelocity> continuation) {
        return new PackedVelocity(0L);
    }
}
