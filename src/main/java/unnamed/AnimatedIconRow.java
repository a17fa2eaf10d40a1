/*
 * Passes the boolean z, a modifier and animation specs to androidx.compose.animation.Code.C,
 * together with AnimatedVisibilityComposables.iconContent. The method folds the change state of
 * its two parameters into i3 and skips the whole body when neither changed. Otherwise it builds a
 * float transition, a non-bouncing spring and an exit effect for that call. Its restart scope
 * re-runs the same method with the captured arguments.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class AnimatedIconRow {
    public static final void AnimatedIconRow(final boolean z, final Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Modifier modifier2;
        Composer impl = composer.startRestartGroup(1800021573);
        // When bit 1 of i2 is set, the bits for z become 6 without asking the composer. Otherwise,
        // if the caller gave no flags for z, changed(z) yields 4 when z differs from last time and
        // 2 when it does not.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (impl.changed(z) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // Bit 2 of i2 means modifier was omitted. It is replaced with Modifier.Companion before use.
        if ((i2 & 2) != 0) {
            i3 |= 48;
            modifier2 = modifier;
        } else if ((i & 112) == 0) {
            modifier2 = modifier;
            i3 |= impl.changedInstance(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // The body is skipped only when the combined bits masked by 91 equal 18 and the composer
        // allows skipping.
        if ((i3 & 91) != 18 || !impl.getSkipping()) {
            if ((i2 & 2) != 0) {
                modifier2 = Modifier.Companion;
            }
            final Modifier modifier3 = modifier2;
            ValueProvider floatTransition = AnimationDefaults.floatTransition(null, 0.0f, 7);
            // The spring uses no-bounce damping, a stiffness of 400 and no visibility threshold.
            TimedValue spec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, 400.0f, null);
            long j = TransformOrigins.DEFAULT;
            androidx.compose.animation.Code.C(z, modifier3, floatTransition, new ExitEffect(new TransitionData(null, null, new ScaleParams(0.0f, j, spec), false, null, 55)), null, AnimatedVisibilityComposables.iconContent, impl, (i3 & 14) | 200064 | (i3 & 112), 16);
        } else {
            impl.skipToGroupEnd();
            // On a skip, the caller's own modifier is kept, so the restart below passes the same
            // arguments.
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = modifier2;
            scope.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The original flags i, with the lowest bit set, are converted by
                    // updateChangedFlags. i2 is passed on unchanged, so an omitted modifier stays
                    // marked as omitted.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    AnimatedIconRow.AnimatedIconRow(z, restartModifier, composer2, flags, i2);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
