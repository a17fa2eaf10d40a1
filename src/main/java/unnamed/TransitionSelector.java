/*
 * Picks the animation spec for a popup's scale change from its transition state. Going from
 * PreEnter to Visible uses the enter transition's scale spec, and going from Visible to PostExit
 * uses the exit state's. Every other transition, and any missing scale or spec, falls back to
 * AnimationDefaults.floatAnimationSpec.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransitionSelector extends Lambda implements Function1 {
    public final EnterTransition $enter;
    public final ExitState $exit;

    public TransitionSelector(EnterTransition enterTransition, ExitState exitState) {
        super(1);
        this.$enter = enterTransition;
        this.$exit = exitState;
    }

    @Override
    public final Object invoke(Object o) {
        // Throws ClassCastException for anything that is not a PopupState.
        PopupSession.PopupState popupState = (PopupSession.PopupState) o;
        AnimationSpec animationSpec;
        // getState() is queried on each invocation rather than at construction.
        if (popupState.isTransition(TransitionState.PreEnter, TransitionState.Visible)) {
            ScaleParams scaleParams = this.$enter.getState().scale;
            if (scaleParams != null) {
                animationSpec = scaleParams.animationSpec;
                if (animationSpec != null) {
                    return animationSpec;
                }
            }
            return AnimationDefaults.floatAnimationSpec;
        }
        if (popupState.isTransition(TransitionState.Visible, TransitionState.PostExit)) {
            ScaleParams scaleParams2 = this.$exit.getState().scale;
            if (scaleParams2 != null) {
                animationSpec = scaleParams2.animationSpec;
                if (animationSpec != null) {
                    return animationSpec;
                }
            }
            return AnimationDefaults.floatAnimationSpec;
        }
        return AnimationDefaults.floatAnimationSpec;
    }
}
