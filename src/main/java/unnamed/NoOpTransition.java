/*
 * TransitionBase subclass that adds nothing of its own. EMPTY is a shared instance spanning 0 to 0
 * with no start or end callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NoOpTransition extends TransitionBase {
    @NotNull
    public static final NoOpTransition EMPTY = new NoOpTransition(0, 0, null, null);

    public NoOpTransition(int start, int end, Function1 startCallback, Function1 endCallback) {
        super(start, end, startCallback, endCallback);
    }
}
