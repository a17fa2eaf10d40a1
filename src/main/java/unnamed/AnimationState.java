/*
 * Holds the live state of a Compose animation: a snapshot-backed value, a velocity kept as an
 * AnimationVector, frame and finish timestamps, and a running flag. Readers get the value through
 * getValue, while the velocity stays in vector form and is turned back into T through the
 * converter on demand.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.State;
import androidx.compose.animation.core.AnimationVector;

public final class AnimationState<T, V extends AnimationVector> implements State<T> {
    @NotNull
    public final MutableState value;
    @NotNull
    public V velocityVector;
    @NotNull
    public final VectorConverter<T, V> converter;
    public long finishedTimeNanos;
    public long lastFrameTimeNanos;
    public boolean isRunning;

    /**
     * When bit 4 of i is set the keyframe is discarded and null passed, so the velocity is derived
     * from obj; both timestamps start at Long.MIN_VALUE and the state starts not running.
     */
    public AnimationState(VectorConverter typeConverter, Object obj, AnimationVector keyframe, int i) {
        this(typeConverter, (T) obj, (V) ((i & 4) != 0 ? null : keyframe), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public AnimationState(@NotNull VectorConverter<T, V> typeConverter, T obj, V keyframe, long j, long j2, boolean z) {
        this.converter = typeConverter;
        this.value = SnapshotStateKt.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
        AnimationVector vector;
        if (keyframe != null) {
            vector = Keyframes.copyOf(keyframe);
        } else {
            // With no keyframe, the velocity vector comes from converting the initial value and is
            // then reset.
            vector = (AnimationVector) typeConverter.getConvertToVector().invoke(obj);
            vector.reset();
        }
        this.velocityVector = (V) vector;
        this.lastFrameTimeNanos = j;
        this.finishedTimeNanos = j2;
        this.isRunning = z;
    }

    public final T getVelocity() {
        return this.converter.getConvertFromVector().invoke(this.velocityVector);
    }

    @Override
    public final T getValue() {
        return (T) this.value.getValue();
    }

    @Override
    @NotNull
    public final String toString() {
        return "AnimationState(value=" + this.value.getValue() + ", velocity=" + this.getVelocity() + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }
}
