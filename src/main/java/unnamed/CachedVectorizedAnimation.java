/*
 * Holds a fixed-length animation between a start value and an end state that are computed once,
 * when it is built. The constructor turns the spec from the ScopeProvider into a
 * VectorAnimationState, converts the start value to a vector, and stores the end value, the
 * duration and the end velocity. The getters read those stored results. Before the end, value and
 * velocity come from the vector state at the given nanosecond time; after it, the stored end
 * results are returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.AnimationVector;

public final class CachedVectorizedAnimation<T, V extends AnimationVector> implements ValueAnimation<T, V> {
    @NotNull
    public final VectorConverter<T, V> animationSpec;

    @NotNull
    public final V initialVector;
    public final T finalValue;

    public final T initialValue;

    public final long durationNanos;

    @NotNull
    public final V targetVector;

    @NotNull
    public final V valueVector;

    /**
     * The argument order matters: vectorAnimationState is assigned first because every later step
     * reads it.
     */
    public CachedVectorizedAnimation(@NotNull ScopeProvider<T> scopeProvider, @NotNull VectorConverter<T, V> converter, T t, @NotNull V v) {
        this.vectorAnimationState = scopeProvider.vectorize();
        this.animationSpec = converter;
        this.initialValue = t;
        this.initialVector = (V) this.animationSpec.toVector().invoke(t);
        this.targetVector = (V) AppTheme.copyVector(v);
        // Computed once from the start vector and v, so getTargetValue and a finished getValue
        // return the same object.
        this.finalValue = (T) this.animationSpec.fromVector().invoke(this.vectorAnimationState.getTargetValue(this.initialVector, v));
        this.durationNanos = this.vectorAnimationState.getDurationNanos(this.initialVector, v);
        // The velocity at the end time is copied, so the component loop below changes only this
        // animation's vector.
        this.valueVector = (V) AppTheme.copyVector(this.vectorAnimationState.getVelocityFromNanos(this.durationNanos, this.initialVector, v));
        int size = this.valueVector.size();
        // Each component is replaced by the result of kotlin.ranges.C.C, given the negative and
        // positive absolute velocity threshold as its bounds.
        for (int i = 0; i < size; i++) {
            V v2 = this.valueVector;
            v2.set(i, kotlin.ranges.C.C(v2.get(i), -this.vectorAnimationState.getAbsVelocityThreshold(), this.vectorAnimationState.getAbsVelocityThreshold()));
        }
    }

    @Override // unnamed.ValueAnimation
    @NotNull
    public final VectorConverter<T, V> getConverter() {
        return this.animationSpec;
    }

    @Override // unnamed.ValueAnimation
    @NotNull
    public final V getVelocityVector(long j) {
        // While the animation runs, the velocity is read from the vector state; once finished, the
        // stored end velocity is returned.
        return !isFinished(j) ? this.vectorAnimationState.getVelocityFromNanos(j, this.initialVector, this.targetVector) : this.valueVector;
    }

    @Override // unnamed.ValueAnimation
    public final long getDurationNanos() {
        return this.durationNanos;
    }

    @Override // unnamed.ValueAnimation
    public final T getTargetValue() {
        return this.finalValue;
    }

    @Override // unnamed.ValueAnimation
    public final T getValue(long j) {
        // Before the end, the vector state's value at j is converted back to T; at or after the
        // end, the stored finalValue is returned.
        if (!isFinished(j)) {
            Function1 function = this.animationSpec.fromVector();
            return (T) function.invoke(this.vectorAnimationState.getValueFromNanos(j, this.initialVector, this.targetVector));
        }
        return this.finalValue;
    }

    @Override // unnamed.ValueAnimation
    public final boolean isInfinite() {
        // Never infinite, because the duration is a fixed number computed at construction.
        return false;
    }

    @NotNull
    public final VectorAnimationState<V> vectorAnimationState;
}
