/*
 * Declares animateFrom, which takes a target, a float and a Function1 callback. The default
 * animate forwards to animateFrom with AnimationCallbacks.defaultCallback as the callback, so
 * implementers only supply animateFrom.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ColorAnimationSpec extends MapOverlayState
{
    Object animateFrom(@NotNull final AnimationTarget p0, final float p1,  @NotNull final Function1 p2, @NotNull final Continuation p3);

    @Override
    default Object animate(@NotNull final AnimationTarget target, final float n, @NotNull final Continuation continuation) {
        return this.animateFrom(target, n, AnimationCallbacks.defaultCallback, (Continuation)continuation);
    }
}
