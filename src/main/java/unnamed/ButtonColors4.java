/*
 * Holds five alpha levels for a button and, during composition, animates between them according to
 * the latest interaction seen on an interaction source. animateAlpha remembers an interaction
 * list, a collector task that fills it and an Animatable2, then picks a target alpha from the
 * enabled flag and the last interaction and hands it to an animation task.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.Composer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ButtonColors4 {
    public final float defaultAlpha;
    public final float focusedAlpha;
    public final float disabledAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public ButtonColors4(float f, float f2, float f3, float f4, float f5) {
        this.defaultAlpha = f;
        this.focusedAlpha = f2;
        this.disabledAlpha = f3;
        this.hoveredAlpha = f4;
        this.pressedAlpha = f5;
    }

    @NotNull
    public final AnimState animateAlpha(boolean z, @NotNull InteractionSourceRef clickableNode, Composer composer, int i) {
        composer.startReplaceableGroup(-1588756907);
        // Remembered values are read back by slot position, so the three remember blocks below
        // must keep their order across recompositions.
        composer.startReplaceableGroup(-492369756);
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = new SnapshotStateList<>();
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        SnapshotStateList mutableInteractionList = (SnapshotStateList) remembered;
        composer.startReplaceableGroup(181869764);
        // The collector is rebuilt when either the source or the list instance changes, so it
        // never writes into a stale list.
        boolean z2 = composer.changed(clickableNode) | composer.changed(mutableInteractionList);
        Object collector = composer.rememberedValue();
        if (z2 || collector == empty) {
            collector = new CollectInteractionsTask(clickableNode, mutableInteractionList, null);
            composer.updateRememberedValue(collector);
        }
        composer.endReplaceableGroup();
        ComposeEffectsKt.rememberLaunched(composer, clickableNode, (Function2) collector);
        InteractionEvent last = (InteractionEvent) CollectionsKt.lastOrNull(mutableInteractionList);
        // Disabled wins over any interaction. Otherwise only the most recent event counts: a press
        // that arrives after a focus selects pressedAlpha, and an empty list gives defaultAlpha.
        float f = !z ? this.disabledAlpha : last instanceof FocusStart ? this.focusedAlpha : last instanceof PlaceholderMarker ? this.hoveredAlpha : last instanceof PressStart ? this.pressedAlpha : this.defaultAlpha;
        composer.startReplaceableGroup(-492369756);
        Object animatable = composer.rememberedValue();
        if (animatable == empty) {
            // Created only once, with the alpha chosen on the first composition; later targets
            // reach it through AnimateToTargetTask rather than by recreating it.
            animatable = new Animatable2<>(new DpUnit(f), ElevationDefault.DEFAULT_SPEC, null, 12);
            composer.updateRememberedValue(animatable);
        }
        composer.endReplaceableGroup();
        Animatable2 animatable2 = (Animatable2) animatable;
        // The new target alpha is passed as the key, and the task receives the animatable, the
        // target, the enabled flag and the last interaction.
        ComposeEffectsKt.rememberLaunched(composer, new DpUnit(f), new AnimateToTargetTask(animatable2, f, z, this, last, null));
        AnimState animationState = animatable2.state;
        composer.endReplaceableGroup();
        return animationState;
    }
}
