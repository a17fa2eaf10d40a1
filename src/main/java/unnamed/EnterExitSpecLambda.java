/*
 * Chooses the fade animation spec for a transition segment. Entering from PreEnter to Visible uses
 * the enter state's fade spec, and leaving from Visible to PostExit uses the exit state's. Any
 * other segment uses the shared default float spec.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class EnterExitSpecLambda extends Lambda implements Function1 {
    public final EnterState enterState;
    public final ExitState exitState;

    public EnterExitSpecLambda(EnterState enterState, ExitState exitState) {
        super(1);
        this.enterState = enterState;
        this.exitState = exitState;
    }

    @Override
    public final Object invoke(Object obj) {
        PopupSession.Segment segment = (PopupSession.Segment) obj;
        if (segment.matches(TransitionState.PreEnter, TransitionState.Visible)) {
            FadeSpec fadeSpec = enterState.getData().fade;
            FadeAnimation animation;
            // A missing fade, or a fade without its own spec, also falls back to the default.
            if (fadeSpec == null || (animation = fadeSpec.animationSpec) == null) {
                animation = AnimationDefaults.floatAnimationSpec;
            }
            return animation;
        } else if (segment.matches(TransitionState.Visible, TransitionState.PostExit)) {
            FadeSpec fadeSpec = exitState.getData().fade;
            FadeAnimation animation;
            if (fadeSpec == null || (animation = fadeSpec.animationSpec) == null) {
                animation = AnimationDefaults.floatAnimationSpec;
            }
            return animation;
        } else {
            return  AnimationDefaults.floatAnimationSpec;
        }
    }
}
