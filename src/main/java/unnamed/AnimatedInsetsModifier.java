/*
 * Builds a modifier from an InsetsState: each call animates the state's height and padding toward
 * their current values over 250 ms with ThemeColors.easing and no delay, then chains the animated
 * values onto the incoming modifier. The Composer holds the animation state, so the call must
 * happen during composition.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class AnimatedInsetsModifier extends Lambda implements Function3 {
    public final InsetsState state;

    public AnimatedInsetsModifier(InsetsState insetsState) {
        super(3);
        this.state = insetsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier2 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // This group brackets both animateAsState calls, so its start and end must stay paired
        // around them. The two calls must also keep their order, because the composer matches
        // remembered animation state by position.
        composer.startReplaceableGroup(-398757863);
        ValueState heightState = DpAnimations.animateAsState(this.state.height, AnimationSpecKt.tween(250, 0, ThemeColors.easing), composer, 0);
        ValueState paddingState = DpAnimations.animateAsState(this.state.padding, AnimationSpecKt.tween(250, 0, ThemeColors.easing), composer, 0);
        // The animated padding and height are read here, so a new frame of either animation
        // produces a new modifier.
        Modifier g = androidx.compose.foundation.layout.S.g(androidx.compose.foundation.layout.B.I(androidx.compose.foundation.layout.S.j(androidx.compose.foundation.layout.S.Z(modifier2, 1.0f), ((Measurement.Defaults) null).bottom, 2), ((DpUnit) paddingState.getValue()).value, 0.0f, 2), ((DpUnit) heightState.getValue()).value);
        composer.endReplaceableGroup();
        return g;
    }
}
