/*
 * Composable helpers for float animation. rememberAnimationState keeps one AnimationHost per call
 * site and calls initialize on it at every composition. rememberAnimationValue remembers a Value
 * bound to that host, records a side effect that pushes new targets and specs into it, and
 * launches a state lambda keyed on the value. animateFloat is a shortcut that animates from 0 to a
 * target and repacks its change flags for the general call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FloatAnimationKt {
    @NotNull
    public static final AnimationHost.Value animateFloat(@NotNull AnimationHost animationHost, float f, @NotNull AnimationSpecData animationSpecData, Composer composer, int i) {
        Float valueOf = Float.valueOf(0.0f);
        Float valueOf2 = Float.valueOf(f);
        BidirectionalConverter bidirectionalConverter = ElevationDefault.floatConverter;
        // The flag repacking keeps bits 1 to 9 of i in place and moves bits 10 to 15 up by three
        // positions. For example, i = 0x400 becomes 0x2000 after the shift, which then passes the
        // 57344 mask.
        int shifted = i << 3;
        return rememberAnimationValue(animationHost, valueOf, valueOf2, bidirectionalConverter, animationSpecData, "FloatAnimation", composer, i & 14 | (i & 112) | (i & 896) | (57344 & shifted) | (shifted & 458752), 0);
    }

    @NotNull
    public static final AnimationHost rememberAnimationState(Composer composer) {
        Object rememberedValue = composer.rememberedValue();
        // The empty sentinel means this call site has no stored host yet, which is the case on the
        // first composition only.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new AnimationHost();
            composer.updateRememberedValue(rememberedValue);
        }
        AnimationHost animationHost = (AnimationHost) rememberedValue;
        animationHost.initialize(0, composer);
        return animationHost;
    }

    @NotNull
    public static final AnimationHost.Value rememberAnimationValue(@NotNull AnimationHost animationHost, Number number, Number number2, @NotNull BidirectionalConverter bidirectionalConverter, @NotNull AnimationSpecData animationSpecData, String str, Composer composer, int i, int defaultFlags) {
        // The three rememberedValue reads follow slot order: Value first, then the update action,
        // then the state lambda. Adding or reordering remember calls would shift which stored
        // object each read gets.
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (rememberedValue == empty) {
            rememberedValue = animationHost.new Value<>(number, number2, bidirectionalConverter, animationSpecData);
            composer.updateRememberedValue(rememberedValue);
        }
        AnimationHost.Value value = (AnimationHost.Value) rememberedValue;
        // For each of number, number2 and the spec, composer.changed is only consulted when the
        // caller's flag bits do not settle the question. For example, with bits 4 to 6 of i equal
        // to 0, 0 XOR 48 = 48 > 32, so a comparison is made. With those bits equal to 32, the
        // second test alone reports a change. The non-short-circuit | makes all three groups run,
        // so each comparison records its own slot.
        boolean changed = ((i & 112 ^ 48) > 32 && composer.changed(number) || (i & 48) == 32)
                | ((i & 896 ^ 384) > 256 && composer.changed(number2) || (i & 384) == 256)
                | ((57344 & i ^ 24576) > 16384 && composer.changed(animationSpecData) || (i & 24576) == 16384);
        Object rememberedValue2 = composer.rememberedValue();
        // The update action is rebuilt only when an input changed or on first composition.
        // Otherwise the stored one is reused.
        if (changed || rememberedValue2 == empty) {
            rememberedValue2 = new UpdateStateAction(number, value, number2, animationSpecData);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function0 = (Function0) rememberedValue2;
        EffectScope effectScope = ComposeEffectsKt.effectScope;
        // The action runs after the composition is applied, so the Value is updated only from
        // composed states.
        composer.recordSideEffect(function0);
        // The state lambda is rebuilt whenever a different host is passed in.
        boolean changed2 = composer.changed(animationHost);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed2 || rememberedValue3 == empty) {
            rememberedValue3 = new StateLambda(animationHost, value);
            composer.updateRememberedValue(rememberedValue3);
        }
        ComposeEffectsKt.rememberLaunchedSingle(value, (Function1) rememberedValue3, composer);
        return value;
    }
}
