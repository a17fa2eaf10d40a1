/*
 * EnterTransition whose data() always returns the TransitionData given to the constructor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ValueProvider extends EnterTransition {
    @NotNull
    public final TransitionData value;

    public ValueProvider(@NotNull TransitionData transitionData) {
        this.value = transitionData;
    }

    @Override
    @NotNull
    public final TransitionData data() {
        return this.value;
    }
}
