/*
 * Mutable holder of transition settings: an enabled flag, two functions from TransitionKey to
 * TransitionTarget, and eight named targets. As a ConsentListener, it stores the factory passed to
 * onCodeUpdated as stateFactory and the one passed to onVariantUpdated as animationFactory,
 * replacing any earlier value. isEnabled and setEnabled read and write the flag directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TransitionState implements ConsentListener {

    @NotNull
    public Function1<? super TransitionKey, TransitionTarget> stateFactory;

    @NotNull
    public Function1<? super TransitionKey, TransitionTarget> animationFactory;
    public boolean enabled;
    @NotNull
    public TransitionTarget startTarget;
    @NotNull
    public TransitionTarget endTarget;
    @NotNull
    public TransitionTarget stopTarget;
    @NotNull
    public TransitionTarget showTarget;
    @NotNull
    public TransitionTarget hideTarget;
    @NotNull
    public TransitionTarget focusTarget;
    @NotNull
    public TransitionTarget dragTarget;
    @NotNull
    public TransitionTarget idleTarget;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void onCodeUpdated(@NotNull TransitionFactories.StateFactory factory) {
        this.stateFactory = factory;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onVariantUpdated(@NotNull TransitionFactories.AnimationFactory factory) {
        this.animationFactory = factory;
    }
}
