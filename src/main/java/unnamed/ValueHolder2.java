/*
 * Pairs an AnimationState with a value of type T. The constructor builds the value from a Float
 * and casts it to T without a check.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;

import org.jetbrains.annotations.NotNull;

public final class ValueHolder2<T, V extends AnimationVector> {
    @NotNull
    public final AnimationState<T, V> converter;
    public final T value;

    public ValueHolder2(Float f, @NotNull AnimationState animationState) {
        this.converter = animationState;
        this.value = (T) f;
    }
}
