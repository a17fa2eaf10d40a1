/*
 * Holds, in two final fields, the reason an animation ended and the state it ended in. The
 * constructor takes the state first and the reason second, while toString prints the reason first,
 * as AnimationResult(endReason=..., endState=...).
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.AnimationVector;

public final class AnimationResult<T, Vec extends AnimationVector> {
    @NotNull
    public final EndReason endReason;
    @NotNull
    public final ElevationState<T, Vec> endState;

    public AnimationResult(@NotNull ElevationState<T, Vec> state, @NotNull EndReason reason) {
        this.endState = state;
        this.endReason = reason;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnimationResult(endReason=");
        sb.append(this.endReason);
        sb.append(", endState=");
        sb.append(this.endState);
        sb.append(')');
        return sb.toString();
    }
}
