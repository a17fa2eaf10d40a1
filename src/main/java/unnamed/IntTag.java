/*
 * Holds an int, equal and hashed by that value alone, and turns it into a snap interpolator.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.AnimationVector;

public final class IntTag<T> implements Transformable<T> {
    public final int value;

    public IntTag(int i) {
        this.value = i;
    }

    public IntTag() {
        this(0);
    }

    @Override
    public final AnimationVector createKeyframe() {
        return transformWith(Converters.DEFAULT);
    }

    @Override
    @NotNull
    public final <V extends VectorValue> Interpolator3<V> transformWith(@NotNull ValueConverter<T, V> converter) {
        // The converter is ignored, so the result depends only on value.
        return new SnapInterpolator<>(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntTag) && ((IntTag) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
